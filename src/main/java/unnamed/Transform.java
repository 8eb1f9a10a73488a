/*
 * Cloneable holder of translation, scale and rotation values, extending OffsetHelper.
 */
package unnamed;

public final class Transform extends OffsetHelper implements Cloneable {

    public float translateX;
    public float translateY;
    public float scaleX;
    public float scaleY;
    public float rotation;
}
