package menu;

/**
 * The computer player's settings holder the game module provides (DefaultValues.FIRST) and the
 * menu builder is given. No member is read.
 */
public final class AiSettingsHolder {
}
