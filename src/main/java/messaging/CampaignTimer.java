package messaging;

/**
 * Times how long an in-app message has been shown.
 */
public final class CampaignTimer {
    public CampaignTimer() {
    }

    /** As the object graph's factory names it (PairFactory kind 9, which nothing builds). */
    public CampaignTimer(CampaignSchedule schedule, time.Clock clock) {
    }
}
