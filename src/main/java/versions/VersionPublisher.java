package versions;

import java.util.Set;

/**
 * Publishes the registered library versions as one text, e.g. "name/1.0 other/2.0".
 */
public final class VersionPublisher {
    public final Set entries;
    public final VersionRegistry registry;

    public VersionPublisher(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }

    public String getUserAgent() {
        StringBuilder text = new StringBuilder();
        for (Object entry : entries) {
            VersionEntry version = (VersionEntry) entry;
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(version.name).append('/').append(version.version);
        }
        return text.toString();
    }
}
