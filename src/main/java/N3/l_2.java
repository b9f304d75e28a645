package N3;

import L2.j_2;

import tasks.CompleteListener;
import tasks.PendingTask;

/**
 * Kind 4 hands a completed task's result or failure on to a completion source.
 */
public final class l_2 implements CompleteListener {
    public final int kind;
    public final j_2 completion;

    public l_2(int kind, j_2 completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (task.isSuccessful()) {
            completion.b(task.getResult());
        } else {
            completion.a(task.getException());
        }
    }
}
