/*
 * A final class with no fields or methods of its own.
 */
package com.rensalix.sittuyin;

public final class EmptyMarker {}
