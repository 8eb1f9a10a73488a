/*
 * Mutable pair of float width and height, defaulting to 1x1.
 */
package unnamed;

  public final class FloatSize {
    public float width;
    public float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public FloatSize() {
        this(1.0f, 1.0f);
    }

    @Override
    public String toString() {
        // Uses plain float concatenation, so width 2.5 and height 1.0 print as "2.5x1.0".
        return "" + width + "x" + height;
    }
}
