package scheduling;

/**
 * Uploads client metrics from the event store.
 */
public final class MetricsUploadJob {
    public final Object eventStore;

    public MetricsUploadJob(Object eventStore) {
        this.eventStore = eventStore;
    }
}
