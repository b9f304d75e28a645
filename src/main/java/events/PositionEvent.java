/*
 * Marker event carrying an x offset and a y offset as floats, and it has no EventType.
 */
package events;

public final class PositionEvent implements MarkerEvent {
    public final float offsetX;
    public final float offsetY;

    public PositionEvent(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
