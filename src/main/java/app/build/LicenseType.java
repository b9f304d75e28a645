package app.build;

/**
 * The licence a build is sold under: FREE shows ads and locks paid extras, PAID does not.
 */
public enum LicenseType {
    FREE,
    PAID
}
