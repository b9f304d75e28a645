/*
 * Stores seven injected providers after null-checking each in turn, and the first null one throws
 * a NullPointerException naming its position. The parameter names skip object3, but the reported
 * positions follow argument order from 1 to 7.
 */
package app.game;

import javax.inject.Provider;


public final class ResignScreenFactory {
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;
    public ResignScreenFactory(Provider object, Provider object2, Provider object4, Provider object5, Provider object6,
                    Provider object7, Provider object8) {
        ResignScreenFactory.checkNotNull(1, object);
        this.dependency1 = object;
        ResignScreenFactory.checkNotNull(2, object2);
        this.dependency2 = object2;
        ResignScreenFactory.checkNotNull(3, object4);
        this.dependency3 = object4;
        ResignScreenFactory.checkNotNull(4, object5);
        this.dependency4 = object5;
        ResignScreenFactory.checkNotNull(5, object6);
        this.dependency5 = object6;
        ResignScreenFactory.checkNotNull(6, object7);
        this.dependency6 = object7;
        ResignScreenFactory.checkNotNull(7, object8);
        this.dependency7 = object8;
    }

    /**
     * For example, a null fifth argument, object6, reports index 5, and the constructor stops
     * there without checking object7 or object8.
     */
    public static void checkNotNull(int n, Object object) {
        if (object != null) {
            return;
        }
        throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + n);
    }
}
