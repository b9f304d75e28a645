/*
 * Declares one call that picks a module by name, using a VersionProvider for its versions.
 */
package app.service;

import search.ColorScheme;

import android.content.Context;

public interface ModuleSelector
{
	ColorScheme selectModule(Context context, String moduleName, VersionProvider versionProvider);
}
