/*
 * Carries a single integer and turns it into one of twenty event types whenever getType is called,
 * so callers can raise many distinct action events through this one class. The mapping is not
 * fixed when the event is built.
 */
package events;

public final class ActionCodeEvent implements TypedEvent {
    /**
     * Stored without checks, so any int is accepted; its meaning comes only from the switch in
     * getType.
     */
    public final int code;

    public ActionCodeEvent(int code) {
        this.code = code;
    }

    // Maps the numeric code to its event type; unknown codes fall back to UPGRADE_BUTTON_CLICKED
    @Override
    public final EventType getType() {
        // Only codes 0 to 18 have their own mapping. Any other value, including negatives, becomes
        // UPGRADE_BUTTON_CLICKED.
        switch (this.code) {
            // For example, code 5 yields REWARD_ACTION_EARNED, while 19 or -1 lands in default.
            // Renumbering a case changes what every caller passing that number reports.
            case 0:
                return EventType.REMATCH_CLICK;
            case 1:
                return EventType.REMOVE_ADS_RESTORED;
            case 2:
                return EventType.RESTART_IN_LANDSCAPE;
            case 3:
                return EventType.RESTART_IN_PORTRAIT;
            case 4:
                return EventType.REWARD_ACTION_BUY_PREMIUM;
            case 5:
                return EventType.REWARD_ACTION_EARNED;
            case 6:
                return EventType.REWARD_ACTION_NO;
            case 7:
                return EventType.REWARD_ACTION_SHARE;
            case 8:
                return EventType.REWARD_ACTION_WATCH_AD;
            case 9:
                return EventType.REWARD_ACTION_WATCH_AD_SEEN;
            case 10:
                return EventType.REWARD_ACTION_YES;
            case 11:
                return EventType.SPLASH_SCREEN;
            case 12:
                return EventType.SURRENDER_FAILED;
            case 13:
                return EventType.SURRENDER_SUCCEEDED;
            case 14:
                return EventType.THEME_CHOOSER_SCREEN_SHOWN;
            case 15:
                return EventType.TUTORIAL_BEGIN;
            case 16:
                return EventType.UI_CLICK_DISABLED;
            case 17:
                return EventType.UI_CLICK;
            case 18:
                return EventType.UNDO_CLICK;
            default:
                return EventType.UPGRADE_BUTTON_CLICKED;
        }
    }
}
