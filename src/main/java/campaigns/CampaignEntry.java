package campaigns;

import java.util.List;

/**
 * A fetched campaign: its triggers and whether it is a test campaign.
 */
public final class CampaignEntry {
    public final List triggers;
    public final boolean test;

    public CampaignEntry(List triggers, boolean test) {
        this.triggers = triggers;
        this.test = test;
    }

    public List triggers() {
        return triggers;
    }

    public boolean isTest() {
        return test;
    }
}
