package listeners;

import notify.Notifier;
import notify.NotifierRequest;

/**
 * Makes a notifier for a request.
 */
public interface NotifierFactory {
    Notifier buildNotifier(NotifierRequest request);
}
