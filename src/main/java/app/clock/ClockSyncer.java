package app.clock;

import app.timer.TickScheduler;

/**
 * The scheduler a game session runs its clock tick on.
 */
public class ClockSyncer extends TickScheduler {
}
