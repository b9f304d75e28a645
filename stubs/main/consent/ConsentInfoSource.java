// Stand-in for the User Messaging Platform's provider of the consent information.
package consent;

public final class ConsentInfoSource {
    public final ConsentManager manager;

    public ConsentInfoSource(ConsentManager manager) {
        this.manager = manager;
    }

    public Object get() {
        return manager;
    }
}
