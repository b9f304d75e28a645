/*
 * Supplies random request codes: nextInt(2147418112) yields 0 to 2147418111, and adding 65536
 * gives 65536 to 2147483647, so codes never fall below 65536 and never overflow an int.
 */
package activityresult;

public final class RequestCodeSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RequestCodeSupplier INSTANCE = new RequestCodeSupplier(0);

    @Override
    public final Object invoke() {
        int RQ_UNSIGNED_MAX = 65536;

        int random_int = kotlin.random.Random.Default.nextInt(2147418112);
        return random_int + RQ_UNSIGNED_MAX;
    }

    public RequestCodeSupplier(int arity) {
        super(arity);
    }
}
