package com.rensalix.sittuyin;

/**
 * The game module's settings holder the app is given (SittuyinProvider case 10).
 */
public final class SittuyinConstants {
}
