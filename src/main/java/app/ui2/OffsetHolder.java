/*
 * Holds a zero offset that board layouts take as their origin.
 */
package app.ui2;

import geometry.Offset;

public final class OffsetHolder {
    public final Offset zeroOffset = new Offset(0, 0);
}
