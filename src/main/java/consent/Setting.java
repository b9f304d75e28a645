package consent;

/**
 * The consent settings whose status is kept, in their stored order.
 */
public enum Setting {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
