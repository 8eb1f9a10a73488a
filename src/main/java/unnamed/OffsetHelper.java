package unnamed;

public class OffsetHelper {

    /**
     * True for OffsetContainer and its subclasses, false for any other OffsetHelper.
     */
    public boolean isContainer() {
        return this instanceof OffsetContainer;
    }

    /**
     * Default behaviour: offsets the target horizontally by {@code x} only.
     */
    public void applyOffset(float x, float xPercent, float y, OffsetTarget commonDecorView) {
        commonDecorView.setOffset(x, 0f);
    }

}
