/*
 * Wraps a fixed int as a ValueSupplier whose get() returns it autoboxed to an Integer, whichever
 * index was given.
 */
package app.ui;

import values.ValueSupplier;

// Always supplies the same int value.
public final class ConstantProvider implements ValueSupplier {
    public final int index;
    public final int value;

    public ConstantProvider(int value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return value;
            default:
                return value;
        }
    }
}
