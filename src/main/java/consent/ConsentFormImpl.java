/*
 * Holds the state of one loaded consent form. LifecycleWatcher reads application and dialog from
 * it to dismiss the form when the activity under the form is destroyed.
 */
package consent;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A loaded consent form: its view, whether it was shown, and what showing it registered.
 */
public final class ConsentFormImpl {
    public final Application application;
    public final FormView formView;
    public final FormPresenter presenter = new FormPresenter();
    public final boolean privacyOptionsForm;
    /**
     * An AtomicBoolean, so the shown flag can be read and set in one atomic step.
     */
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference lifecycleCallbacks = new AtomicReference();
    public final AtomicReference dismissListener = new AtomicReference();
    /**
     * LifecycleWatcher dismisses this dialog and sets the field to null, so a later destroy event
     * finds nothing to dismiss.
     */
    public Dialog dialog;

    public ConsentFormImpl(Application application, FormView formView, boolean privacyOptionsForm) {
        this.application = application;
        this.formView = formView;
        this.privacyOptionsForm = privacyOptionsForm;
    }
}
