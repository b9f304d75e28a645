package com.rensalix.sittuyin;

import javax.inject.Provider;

/**
 * Factories of the game's classes that take no arguments: each get() makes a new one. The kind picks the
 * class.
 */
public final class SittuyinDefaults implements Provider {
    public static final SittuyinDefaults FIRST = new SittuyinDefaults(0);
    public static final SittuyinDefaults SECOND = new SittuyinDefaults(1);
    public static final SittuyinDefaults THIRD = new SittuyinDefaults(2);
    public static final SittuyinDefaults FOURTH = new SittuyinDefaults(3);

    public final int kind;

    public SittuyinDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new StartPosition();
            case 1:
                return new UnusedMarker();
            case 2:
                return new EmptyMarker();
            default:
                return new PieceImageNamer();
        }
    }
}
