/*
 * Stores seven injected providers after checking each one in argument order. The first null
 * argument raises a NullPointerException naming its position from one to seven. No provider's get
 * is called here.
 */
package app.game;

import javax.inject.Provider;


public final class PromotionScreenFactory {
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;

    public PromotionScreenFactory(Provider dep1, Provider dep2, Provider dep3, Provider dep4, Provider dep5,
                Provider dep6, Provider dep7) {
        PromotionScreenFactory.checkNotNull(1, dep1);
        this.dependency1 = dep1;
        PromotionScreenFactory.checkNotNull(2, dep2);
        this.dependency2 = dep2;
        PromotionScreenFactory.checkNotNull(3, dep3);
        this.dependency3 = dep3;
        PromotionScreenFactory.checkNotNull(4, dep4);
        this.dependency4 = dep4;
        PromotionScreenFactory.checkNotNull(5, dep5);
        this.dependency5 = dep5;
        PromotionScreenFactory.checkNotNull(6, dep6);
        this.dependency6 = dep6;
        PromotionScreenFactory.checkNotNull(7, dep7);
        this.dependency7 = dep7;
    }

    /**
     * Returns silently for a non-null argument. For example, a null dep3 fails with index 3 before
     * dependency3 is assigned, so dep4 to dep7 are never checked.
     */
    public static void checkNotNull(int argIndex, Object object) {
        if (object != null) return;
        throw new NullPointerException(
            "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIndex
        );
    }
}
