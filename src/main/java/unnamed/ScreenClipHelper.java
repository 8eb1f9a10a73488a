package unnamed;

public final class ScreenClipHelper {
    /**
     * Only turns screen clipping on. Nothing here turns it off.
     */
    public static void setClippedToScreen(ClipOptions clipOptions) {
        clipOptions.setIsClippedToScreen(true);
    }
}
