package effects;

/**
 * The media set the app module provides (MediaDefaults makes it); the media module gives the texts'
 * locale once it is there, and the skin is built with it.
 */
public final class EffectSet extends assets.Assets {
    public EffectSet() {
        super(null, null, null);
    }
}
