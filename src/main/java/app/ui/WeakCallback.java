/*
 * Re-applies the current theme to one widget held weakly by a ScreenRef: run() dereferences the
 * weak reference and, when the widget is still alive, either has the StyleRegistry restyle it or
 * hands the panel the theme palette.
 */
package app.ui;

import java.lang.ref.WeakReference;

import screens.ScreenRef;

import game.ui.FadingImageButton;
import game.ui.FadingTextButton;
import game.ui.ScalingSelectBox;
import game.ui.TileInfoPanel;

// Restyles the referenced widget if it has not been collected yet.
public final class WeakCallback implements Runnable {
    /**
     * 0 expects a ScalingSelectBox, 1 a FadingTextButton, 2 a TileInfoPanel and any other value a
     * FadingImageButton; a referent of another type throws ClassCastException.
     */
    public final int index;
    public final StyleRegistry registry;
    public final ScreenRef ref;

    public WeakCallback(StyleRegistry registry, ScreenRef ref, int index) {
        this.index = index;
        this.registry = registry;
        this.ref = ref;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                {
                    StyleRegistry registry = this.registry;
                    ScalingSelectBox selectBox = (ScalingSelectBox) ((WeakReference) ref.reference).get();
                    // A collected widget yields null and the run does nothing, so the callback can
                    // outlive its widget.
                    if (selectBox != null) {
                        registry.restyle(selectBox);
                    }
                    return;
                }
            case 1:
                {
                    StyleRegistry registry = this.registry;
                    FadingTextButton button = (FadingTextButton) ((WeakReference) ref.reference).get();
                    if (button != null) {
                        registry.restyle(button);
                    }
                    return;
                }
            case 2:
                {
                    StyleRegistry registry = this.registry;
                    TileInfoPanel panel = (TileInfoPanel) ((WeakReference) ref.reference).get();
                    if (panel != null) {
                        // The palette is read when the callback runs, so the panel receives
                        // whatever theme is current at that moment.
                        panel.setPalette(registry.settings.theme.palette());
                    }
                    return;
                }
            default:
                {
                    StyleRegistry registry = this.registry;
                    FadingImageButton button = (FadingImageButton) ((WeakReference) ref.reference).get();
                    if (button != null) {
                        registry.restyle(button);
                    }
                    return;
                }
        }
    }
}
