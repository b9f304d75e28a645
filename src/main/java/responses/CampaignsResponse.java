/*
 * Wraps a fetched campaign list; campaigns() returns the very list the constructor was given.
 */
package responses;

import java.util.List;

/**
 * The campaigns a fetch returned.
 */
public final class CampaignsResponse {
    public final List campaigns;

    public CampaignsResponse(List campaigns) {
        this.campaigns = campaigns;
    }

    public List campaigns() {
        return campaigns;
    }
}
