package app.game2;

/**
 * The analytics event-name formatter the game and GameAnalyticsHandler hold (AppModuleBinding 11);
 * the handler builds its names itself, so it carries no state.
 */
public final class EventNameFormatter {
}
