package consent;

/**
 * The page logic behind a consent form's view.
 */
public final class FormClient {
    public boolean presented;
}
