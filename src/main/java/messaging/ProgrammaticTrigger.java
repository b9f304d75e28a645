package messaging;

/**
 * Triggers in-app messages from code.
 */
public final class ProgrammaticTrigger {
}
