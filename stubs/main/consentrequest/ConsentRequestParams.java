// Stand-in for the User Messaging Platform's ConsentRequestParameters: enabled tags the user as
// under the age of consent.
package consentrequest;

public final class ConsentRequestParams {
    public boolean enabled;
}
