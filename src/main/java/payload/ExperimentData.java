/*
 * Holds one experiment's values in immutable form: experiment and variant ids, the event that
 * triggers it, and three long time values. Every field is public and final and is set only by the
 * constructor, so each getter returns exactly what direct field access would. The class does not
 * override equals or hashCode, so two instances with the same values are still different objects.
 */
package payload;

/**
 * An experiment as a campaign carries it.
 */
public final class ExperimentData {
    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final long startTimeMillis;
    public final long triggerTimeoutMillis;
    public final long timeToLiveMillis;

    public ExperimentData(String experimentId, String variantId, String triggerEvent, long startTimeMillis,
            long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTimeMillis = startTimeMillis;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getTriggerTimeoutMillis() {
        return triggerTimeoutMillis;
    }

    public long getTimeToLiveMillis() {
        return timeToLiveMillis;
    }

    @Override
    public String toString() {
        // Prints only the two ids, for example ExperimentData{exp1/varA}, so instances that differ
        // only in trigger or timing print alike.
        return "ExperimentData{" + experimentId + "/" + variantId + "}";
    }
}
