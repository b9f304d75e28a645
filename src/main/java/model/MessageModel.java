package model;

/**
 * An in-app message to show.
 */
public final class MessageModel {
    public final String campaignId;

    public MessageModel(String campaignId) {
        this.campaignId = campaignId;
    }
}
