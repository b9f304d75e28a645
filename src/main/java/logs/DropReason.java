package logs;

/**
 * Why stored events were dropped.
 */
public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD
}
