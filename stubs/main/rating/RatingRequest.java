// Stand-in for Firebase In-App Messaging, as the launcher uses it: allowed tells whether in-app
// messages (such as a rating request) may be shown. No campaign is fetched, so none shows.
package rating;

public final class RatingRequest {
    public boolean allowed;
}
