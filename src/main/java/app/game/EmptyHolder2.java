/*
 * Marker type: implements WidgetFactory and declares no members of its own.
 */
package app.game;

public final class EmptyHolder2 implements WidgetFactory {}
