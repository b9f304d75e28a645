package messaging;

/**
 * Whether this device is a test device for in-app messages, and whether the install is fresh.
 */
public final class TestDeviceTracker {
    public final FlagStore flagStore;
    public boolean isTestDevice;
    public boolean freshInstall;
    public int fetchCount;

    public TestDeviceTracker(FlagStore flagStore) {
        this.flagStore = flagStore;
        this.isTestDevice = flagStore.preferences.getBoolean("test_device", false);
        this.freshInstall = flagStore.preferences.getBoolean("fresh_install", true);
    }
}
