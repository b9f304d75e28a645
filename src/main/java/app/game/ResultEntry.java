package app.game;

/**
 * An item of a chooser list (a board, a piece set, a sound set, an avatar, a background): its
 * name and its index. As a Labeled, the name is the label and the index the value.
 */
public interface ResultEntry extends Labeled, screens.ThemeOption {
    String getText();

    int getIndex();

    @Override
    default String getLabel() {
        return getText();
    }

    @Override
    default int getValue() {
        return getIndex();
    }

    /** The key the option is stored under: its name. */
    @Override
    default String key() {
        return getText();
    }
}
