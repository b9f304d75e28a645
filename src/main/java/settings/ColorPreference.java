package settings;

import supply.ValueProvider;

/**
 * A colour setting: get gives its ARGB value.
 */
public interface ColorPreference extends ValueProvider {
}
