package app.budget;

/** Time in milliseconds that a computer player leaves on its clock. */
public final class TimeBudget {
    public final long reserveMillis;

    public TimeBudget(long reserveMillis) {
        this.reserveMillis = reserveMillis;
    }
}
