package storage;

import app.version.VersionInfo;
import providers.ProviderSource;

/**
 * The resource storage the resource module provides: the game services hold it as their
 * ProviderSource and the profile page as its VersionInfo. No member is read.
 */
public final class ResourceStorage implements ProviderSource, VersionInfo, app.game.MenuStyle {
}
