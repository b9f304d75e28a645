package messaging;

/**
 * Times how long an in-app message has been shown.
 */
public final class CampaignTimer {
}
