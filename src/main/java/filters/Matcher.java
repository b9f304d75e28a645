package filters;

import shared.SearchLimits;

/**
 * Told when an initialization starts.
 */
public interface Matcher {
    void onInit(SearchLimits limits);
}
