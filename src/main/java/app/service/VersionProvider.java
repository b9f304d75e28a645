/*
 * Supplies local and remote version numbers for a named module, where 0 means none was found.
 */
package app.service;

import android.content.Context;

public interface VersionProvider
{
	int getRemoteVersion(Context context, String moduleName, boolean forceRemoteCheck);

	int getLocalVersion(Context context, String moduleName);
}
