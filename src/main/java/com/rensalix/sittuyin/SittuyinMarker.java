/*
 * Empty final class with no fields or methods, so every instance is alike.
 */
package com.rensalix.sittuyin;

public final class SittuyinMarker {}
