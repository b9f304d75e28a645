package com.bumptech.glide;

/**
 * Stand-in for the Glide image library's engine class (R8 name g_2), which no code of the app
 * reaches; only its type is named (SingleFactory kind 4).
 */
public final class g_2 {
}
