package clock;

/**
 * The stored flag set, as the game services' factory hands it on.
 */
public interface ClockSource extends app.prefs.ClockSource {
}
