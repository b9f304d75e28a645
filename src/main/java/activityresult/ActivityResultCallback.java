package activityresult;

/**
 * Receives the result of an activity result request.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
