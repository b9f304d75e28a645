package tasks;

/**
 * Continues with a new task once the app settings are known.
 */
public interface ResultCallback {
    SnapshotTask handleAppSettings(Object settings);
}
