// Stand-in for the Mobile Ads SDK's AdSize: a banner's width and height in dp; SCREEN fills the
// screen width, INVALID is no size.
package adsapi;

public final class AdSize {
    public static final AdSize SCREEN = new AdSize(-1, -2);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean isAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
