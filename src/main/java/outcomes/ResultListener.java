package outcomes;

/**
 * Told whether an outcome succeeded.
 */
public interface ResultListener {
    void onSuccess(Outcome outcome);

    void onFailure(Outcome outcome);
}
