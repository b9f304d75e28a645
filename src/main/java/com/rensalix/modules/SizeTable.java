/*
 * Gives a button width by index: 700 for 0, 660 for 1, and 540 for any other index, negatives
 * included.
 */
package com.rensalix.modules;

public final class SizeTable {

    public final int index;

    public SizeTable(int index) {
        this.index = index;
    }

    public final int buttonWidth() {
        switch (index) {
            case 0:
                return 14 * 50;
            case 1:
                return 12 * 55;
            default:
                return 12 * 45;
        }
    }
}
