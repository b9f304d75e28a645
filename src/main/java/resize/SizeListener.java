package resize;

/**
 * Told by a ClippedGroup after its size changed.
 */
public interface SizeListener {
    void onSizeChanged();
}
