package com.rensalix.serializable.settings;

/**
 * The checkers rule sets; the custom settings are the rule set's name.
 */
public enum SupportedCheckersConfig {
    AMERICAN,
    RUSSIAN,
    THAI,
    BRAZILIAN,
    INTL,
    SPANISH,
    ITALIAN,
    GERMAN;

    public String getCustomSettingsString() {
        return name();
    }
}
