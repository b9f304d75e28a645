package L2;

import tasks.TaskCompletionSource;

/**
 * A task completion source under its short names: a fails the task, b completes it.
 */
public class j_2 extends TaskCompletionSource {
    public void a(Exception error) {
        setException(error);
    }

    public void b(Object result) {
        setResult(result);
    }
}
