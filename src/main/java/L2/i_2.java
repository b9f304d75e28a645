package L2;

import java.util.concurrent.Executor;

import tasks.CompleteListener;

/**
 * A task whose completion listener runs on an executor.
 */
public interface i_2 {
    void e(Executor executor, CompleteListener listener);
}
