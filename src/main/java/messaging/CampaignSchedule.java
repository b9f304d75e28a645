package messaging;

/**
 * The schedule an in-app message campaign runs on (the campaign timer's first argument).
 */
public final class CampaignSchedule {
}
