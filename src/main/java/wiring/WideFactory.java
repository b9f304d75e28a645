/*
 * Wires a GameMenuFactory: the constructor stores the twenty-three providers once, and each get()
 * builds a fresh factory from that same array.
 */
package wiring;

import javax.inject.Provider;

import app.game.GameMenuFactory;

/**
 * A factory of twenty-three providers: each get() hands them, unresolved and in order, to a new
 * GameMenuFactory.
 */
public final class WideFactory implements Provider {
    /**
     * Index i holds the constructor's parameter number i+1, and get() relies on this order to
     * match GameMenuFactory's parameters.
     */
    public final Provider[] providers;

    public WideFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7,
            Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14,
            Provider p15, Provider p16, Provider p17, Provider p18, Provider p19, Provider p20, Provider p21,
            Provider p22, Provider p23) {
        this.providers = new Provider[] {p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17,
                p18, p19, p20, p21, p22, p23};
    }

    @Override
    public Object get() {
        // No provider is called here, so resolving each dependency is left to the GameMenuFactory
        // that receives them.
        Provider[] p = providers;
        return new GameMenuFactory(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12],
                p[13], p[14], p[15], p[16], p[17], p[18], p[19], p[20], p[21], p[22]);
    }
}
