/*
 * Comparator for ServiceLoading.loadAll: available providers sort before unavailable ones, and
 * within each group higher priority comes first.
 */
package app.rpc;

import java.util.Comparator;

/**
 * Orders found providers: available first, then by priority, highest first.
 */
public final class ProviderPriority implements Comparator<Object> {
    public final int kind;

    public ProviderPriority(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        ChannelProvider first = (ChannelProvider) a;
        ChannelProvider second = (ChannelProvider) b;
        if (first.isAvailable() != second.isAvailable()) {
            return first.isAvailable() ? -1 : 1;
        }
        // The arguments are swapped so that, for example, priority 5 sorts before priority 2.
        return Integer.compare(second.priority(), first.priority());
    }
}
