package app.rpc;

/**
 * Adds nothing to TargetType.
 */
public interface Target extends TargetType {
}
