/*
 * Carries one integer and resolves it to one of thirty event types each time getType is called.
 * This lets callers raise many kinds of event through a single class. The code is not validated
 * when the event is built, so an out-of-range value only shows up as the default type.
 */
package events;

public final class TypeCodeEvent implements TypedEvent {
    /**
     * Any int is accepted, but only 0 through 28 select a dedicated type.
     */
    public final int code;

    public TypeCodeEvent(int code) {
        this.code = code;
    }

    // Maps the numeric code to its event type; unknown codes fall back to RATE_CLICK
    @Override
    public final EventType getType() {
        // For example, code 21 returns MOVE_MADE and code 12 returns THEME_CHANGED, while 29 or -3
        // falls to default. The numbers are the only link between callers and types. Moving or
        // inserting a case therefore changes what every caller passing an existing number reports.
        switch (this.code) {
            case 0:
                return EventType.AI_ERROR;
            case 1:
                return EventType.BANNER_AD_CLICKED;
            case 2:
                return EventType.BOARD_RESIZED;
            case 3:
                return EventType.CELL_SELECTED;
            case 4:
                return EventType.CHECKED;
            case 5:
                return EventType.EDITOR_BOARD_UPDATED;
            case 6:
                return EventType.FULLSCREEN_AD_CLICKED;
            case 7:
                return EventType.GAME_LOADED;
            case 8:
                return EventType.GAME_LOADED_FAILURE;
            case 9:
                return EventType.GAME_SAVED;
            case 10:
                return EventType.GAME_SHARING;
            case 11:
                return EventType.GAME_SHARING_YES;
            case 12:
                return EventType.THEME_CHANGED;
            case 13:
                return EventType.HOUSE_ADS_CLICKED;
            case 14:
                return EventType.IN_APP_PURCHASE_CANCELLED;
            case 15:
                return EventType.IN_APP_PURCHASE_PURCHASED;
            case 16:
                return EventType.IN_APP_REVIEW_DIALOG_SHOWN;
            case 17:
                return EventType.INVALID_CELL_SELECTED;
            case 18:
                return EventType.INVALID_MOVE;
            case 19:
                return EventType.LOAD_GAME_ERROR;
            case 20:
                return EventType.MENU_SCREEN_SHOWN;
            case 21:
                return EventType.MOVE_MADE;
            case 22:
                return EventType.NEW_MOVE_NOTIFIED;
            case 23:
                return EventType.PIECE_SET_CHANGED;
            case 24:
                return EventType.PIECES_CAPTURED;
            case 25:
                return EventType.PLAYER_AVATAR_CHANGED;
            case 26:
                return EventType.PLAYER_INDICATOR_CLICKED;
            case 27:
                return EventType.PROMOTION;
            case 28:
                return EventType.QUICK_MATCH_CLICK;
            default:
                return EventType.RATE_CLICK;
        }
    }
}
