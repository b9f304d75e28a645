package focus;

/**
 * What a screen host hands the settings that wait for it (the game screen, once it is bound).
 */
public interface FocusChangeEvent {
}
