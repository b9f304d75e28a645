/*
 * Holds one experiment's ids, trigger event, start time and two lifetimes, and moves between that
 * and string maps: toMap writes every field as text, validate rejects maps without ids, and
 * toProperty copies a map for the registry.
 */
package abtest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * An experiment the app takes part in: its ids, trigger, start and lifetimes.
 */
public final class ExperimentInfo {
    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final Date startTime;
    public final long triggerTimeoutMillis;
    public final long timeToLiveMillis;

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime,
            long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        // A null trigger is kept as empty text, so toMap never puts null under triggerEvent.
        this.triggerEvent = triggerEvent == null ? "" : triggerEvent;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public HashMap toMap() {
        HashMap map = new HashMap();
        map.put("experimentId", experimentId);
        map.put("variantId", variantId);
        map.put("triggerEvent", triggerEvent);
        // The start time is written as epoch milliseconds in text; a Date at 1500 ms becomes
        // "1500".
        map.put("experimentStartTime", String.valueOf(startTime.getTime()));
        map.put("triggerTimeoutMillis", String.valueOf(triggerTimeoutMillis));
        map.put("timeToLiveMillis", String.valueOf(timeToLiveMillis));
        return map;
    }

    /** Fails when the map lacks an experiment or variant id. */
    public static void validate(Map map) throws ExperimentException {
        for (String key : new String[]{"experimentId", "variantId"}) {
            Object value = map.get(key);
            // An empty value counts as missing, like null; experimentId is checked before
            // variantId.
            if (value == null || value.toString().isEmpty()) {
                throw new ExperimentException("The experiment is missing " + key);
            }
        }
    }

    /** The experiment as the property the registry keeps. */
    public static Object toProperty(Map map) {
        return new HashMap(map);
    }
}
