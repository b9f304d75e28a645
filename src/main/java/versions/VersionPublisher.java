package versions;

import java.util.Set;

/**
 * The registered library versions and their registry, as the component factory builds them.
 */
public final class VersionPublisher {
    public final Set entries;
    public final VersionRegistry registry;

    public VersionPublisher(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
