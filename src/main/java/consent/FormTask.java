package consent;

/**
 * Work posted to a consent form's client (kind 0: the form is being presented).
 */
public final class FormTask implements Runnable {
    public final FormClient client;
    public final int kind;

    public FormTask(FormClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.presented = true;
        }
    }
}
