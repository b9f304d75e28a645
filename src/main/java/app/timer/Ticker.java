package app.timer;

/**
 * Something ticked once a second: started once the tick is scheduled, paused while it must not
 * count.
 */
public class Ticker {
    public boolean started;
    public boolean paused;
}
