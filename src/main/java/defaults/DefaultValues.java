package defaults;

import match.MatchService;
import menu.AiSettingsHolder;

import javax.inject.Provider;

/**
 * Factories of classes that take no arguments (AiSettingsHolder, MatchService): each get() makes a new one. The kind
 * picks the class.
 */
public final class DefaultValues implements Provider {
    public static final DefaultValues FIRST = new DefaultValues(0);
    public static final DefaultValues SECOND = new DefaultValues(1);

    public final int kind;

    public DefaultValues(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new AiSettingsHolder();
            default:
                return new MatchService();
        }
    }
}
