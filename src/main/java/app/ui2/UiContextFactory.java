/*
 * Holds fourteen injected providers, one per numbered slot, and checks each for null in argument
 * order as it is stored. A null throws a NullPointerException naming the 1-based argument index,
 * so a null fifth provider reports index 5 and no object is built. checkNotNull forwards to the
 * same check.
 */
package app.ui2;

import javax.inject.Provider;


public final class UiContextFactory {
    /**
     * Slot n holds the provider passed as argument n.
     */
    public final Provider slot1;
    public final Provider slot2;
    public final Provider slot3;
    public final Provider slot4;
    public final Provider slot5;
    public final Provider slot6;
    public final Provider slot7;
    public final Provider slot8;
    public final Provider slot9;
    public final Provider slot10;
    public final Provider slot11;
    public final Provider slot12;
    public final Provider slot13;
    public final Provider slot14;
    public UiContextFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14) {

        // Each check runs before its field is set, and the first null stops construction, so later
        // providers are never checked.
        checkArgNotNull(1, provider1);
        this.slot1 = provider1;
        checkArgNotNull(2, provider2);
        this.slot2 = provider2;
        checkArgNotNull(3, provider3);
        this.slot3 = provider3;
        checkArgNotNull(4, provider4);
        this.slot4 = provider4;
        checkArgNotNull(5, provider5);
        this.slot5 = provider5;
        checkArgNotNull(6, provider6);
        this.slot6 = provider6;
        checkArgNotNull(7, provider7);
        this.slot7 = provider7;
        checkArgNotNull(8, provider8);
        this.slot8 = provider8;
        checkArgNotNull(9, provider9);
        this.slot9 = provider9;
        checkArgNotNull(10, provider10);
        this.slot10 = provider10;
        checkArgNotNull(11, provider11);
        this.slot11 = provider11;
        checkArgNotNull(12, provider12);
        this.slot12 = provider12;
        checkArgNotNull(13, provider13);
        this.slot13 = provider13;
        checkArgNotNull(14, provider14);
        this.slot14 = provider14;
    }

    /**
     * Only null fails; any non-null object passes unchanged, and argNum is used only in the
     * exception message.
     */
    public static void checkArgNotNull(int argNum, Object obj) {

        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argNum);
        }
    }

    /** The same check, under the name the screen host calls it by. */
    public static void checkNotNull(int index, Object value) {
        checkArgNotNull(index, value);
    }
}
