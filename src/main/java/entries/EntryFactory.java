package entries;

import openhelper.Configuration;
import helpers.ResourceEncoder;

/**
 * Makes a database open-helper from its configuration.
 */
public interface EntryFactory {
    ResourceEncoder createEncoder(Configuration configuration);
}
