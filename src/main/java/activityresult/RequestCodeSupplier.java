package activityresult;

public final class RequestCodeSupplier extends O6.i_2 implements N6.a_2 {
    public static final RequestCodeSupplier INSTANCE = new RequestCodeSupplier(0);

    /**
     * Each call offsets the random value by 65536, so any non-negative draw lands above 65535.
     */
    @Override
    public final Object b() {
        int RQ_UNSIGNED_MAX = 65536;

        int random_int = Q6.e_2.b.b(2147418112);
        return random_int + RQ_UNSIGNED_MAX;
    }

    public RequestCodeSupplier(int arity) {
        super(arity);
    }
}
