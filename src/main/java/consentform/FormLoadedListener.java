package consentform;

import consent.ConsentFormImpl;

/**
 * Told when a consent form has loaded, to show it.
 */
public interface FormLoadedListener {
    void show(ConsentFormImpl form);
}
