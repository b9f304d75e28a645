package scheduling;

import com.badlogic.gdx.utils.Timer;

/**
 * Runs tasks once after a delay in seconds, on the render thread.
 */
public class Scheduler {

    public void schedule(final Runnable task, float delaySeconds) {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                task.run();
            }
        }, delaySeconds);
    }
}
