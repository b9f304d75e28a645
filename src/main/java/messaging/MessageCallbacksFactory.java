package messaging;

import model.MessageHelper;

import time.Clock;

/**
 * What each shown in-app message's callbacks are built from.
 */
public final class MessageCallbacksFactory {
    public DisplayTracker displayTracker;
    public MetricsReporter metricsReporter;
    public ImpressionStore impressionStore;
    public Clock clock;
    public RateLimitClient rateLimitClient;
    public CampaignTimer campaignTimer;
    public MessageHelper messageHelper;
}
