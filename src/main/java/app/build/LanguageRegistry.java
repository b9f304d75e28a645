package app.build;

import java.util.ArrayList;
import java.util.List;

/**
 * The game variants the app is listed under, per language region (for app indexing).
 */
public final class LanguageRegistry {
    public static final LanguageRegistry DEFAULT = new LanguageRegistry();

    public final List<Object[]> entries = new ArrayList<>();

    public synchronized void register(GameVariant variant, LanguageRegion region) {
        entries.add(new Object[] {variant, region});
    }
}
