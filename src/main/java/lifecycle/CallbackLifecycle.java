package lifecycle;

/**
 * Told when an animated view's transition finishes, is suspended or resumes.
 */
public interface CallbackLifecycle {
    void onFinish();

    void onSuspend();

    void onResume();
}
