/*
 * Restyles one button held by a ScreenRef: run() fetches the button through a weak reference and,
 * if it has not been collected, sets the style from styleSupplier and then the ARGB color from
 * colorSupplier.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import graphics.ColorConverter;

import java.lang.ref.WeakReference;

import screens.ScreenRef;

import values.ValueSupplier;

import game.ui.FadingImageButton;
import game.ui.FadingTextButton;

// Applies the supplied style and color to the referenced button if it still exists.
public final class ButtonStyler implements Runnable {
    /**
     * 0 treats the referent as a FadingTextButton; any other value treats it as a
     * FadingImageButton.
     */
    public final int index;
    public final ScreenRef ref;
    public final ValueSupplier styleSupplier;
    public final ValueSupplier colorSupplier;

    public ButtonStyler(ScreenRef ref, ValueSupplier styleSupplier, ValueSupplier colorSupplier, int index) {
        this.index = index;
        this.ref = ref;
        this.styleSupplier = styleSupplier;
        this.colorSupplier = colorSupplier;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                {
                    // A collected button yields null, in which case neither supplier is called and
                    // nothing happens.
                    FadingTextButton button = (FadingTextButton) ((WeakReference) ref.reference).get();
                    if (button != null) {
                        button.setStyle((Button.ButtonStyle) styleSupplier.get());
                        // The supplier must return an Integer holding an ARGB value; any other
                        // type throws ClassCastException.
                        button.setColor(ColorConverter.colorFromArgb(((Integer) colorSupplier.get()).intValue()));
                    }
                    return;
                }
            default:
                {
                    FadingImageButton button = (FadingImageButton) ((WeakReference) ref.reference).get();
                    if (button != null) {
                        button.setStyle((Button.ButtonStyle) styleSupplier.get());
                        button.setColor(ColorConverter.colorFromArgb(((Integer) colorSupplier.get()).intValue()));
                    }
                    return;
                }
        }
    }
}
