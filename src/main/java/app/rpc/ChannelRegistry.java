package app.rpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

/**
 * The channel providers found in the app; the best is the available one of highest priority.
 * Here no transport is bundled, so none is found.
 */
public final class ChannelRegistry {
    public static final Logger logger = Logger.getLogger(ChannelRegistry.class.getName());
    public static ChannelRegistry instance;
    private final List<ChannelProvider> all = new ArrayList<>();
    private List<ChannelProvider> effective = Collections.emptyList();

    /** The transport providers to try by class (none are bundled). */
    public static List defaultProviderClasses() {
        return Collections.emptyList();
    }

    public synchronized void addProvider(ChannelProvider provider) {
        all.add(provider);
    }

    public synchronized void refreshProviders() {
        List<ChannelProvider> available = new ArrayList<>();
        for (ChannelProvider provider : all) {
            if (provider.isAvailable()) {
                available.add(provider);
            }
        }
        available.sort((a, b) -> Integer.compare(b.priority(), a.priority()));
        effective = available;
    }

    public synchronized ChannelProvider bestProvider() {
        return effective.isEmpty() ? null : effective.get(0);
    }
}
