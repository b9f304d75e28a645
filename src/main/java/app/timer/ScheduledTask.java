package app.timer;

import com.badlogic.gdx.Gdx;

/**
 * A tick scheduled on the TickScheduler's thread, by kind. Kind 1 hands the task to the render
 * thread, where the game state lives, before it runs.
 */
public final class ScheduledTask implements Runnable {
    public final TickScheduler scheduler;
    public final Runnable task;
    public final int kind;

    public ScheduledTask(TickScheduler scheduler, Runnable task, int kind) {
        this.scheduler = scheduler;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && Gdx.app != null) {
            Gdx.app.postRunnable(task);
        } else {
            task.run();
        }
    }
}
