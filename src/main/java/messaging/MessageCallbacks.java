/*
 * Bundles the in-app messaging services one shown message needs with that message and the
 * analytics event that triggered it. Every field is set once in the constructor and never changes,
 * so a new instance is needed for each message shown. The class holds references only and has no
 * behaviour of its own.
 */
package messaging;

import model.MessageHelper;
import model.MessageModel;

import time.Clock;

/**
 * The callbacks of one shown in-app message and the event that triggered it.
 */
public final class MessageCallbacks {
    public final ImpressionStore impressionStore;
    public final Clock clock;
    public final RateLimitClient rateLimitClient;
    public final CampaignTimer campaignTimer;
    public final MessageHelper messageHelper;
    public final DisplayTracker displayTracker;
    public final MetricsReporter metricsReporter;
    /**
     * The message these callbacks belong to.
     */
    public final MessageModel message;
    /**
     * Name of the event that caused the message to show.
     */
    public final String triggeringEvent;

    public MessageCallbacks(ImpressionStore impressionStore, Clock clock, RateLimitClient rateLimitClient,
            CampaignTimer campaignTimer, MessageHelper messageHelper, DisplayTracker displayTracker,
            MetricsReporter metricsReporter, MessageModel message, String triggeringEvent) {
        this.impressionStore = impressionStore;
        this.clock = clock;
        this.rateLimitClient = rateLimitClient;
        this.campaignTimer = campaignTimer;
        this.messageHelper = messageHelper;
        this.displayTracker = displayTracker;
        this.metricsReporter = metricsReporter;
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
