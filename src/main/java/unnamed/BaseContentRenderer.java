/*
 * Abstract base for renderers bound to one content object of type T; subclasses supply opacity,
 * fill and stroke drawing, and report item and path counts.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseContentRenderer<T extends Content> {
    public final T content;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public TransformModel transform;

    public BaseContentRenderer(T content) {
        this.content = content;
    }

    public abstract void applyOpacity(Canvas canvas, float f);

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract void drawStroke(Canvas canvas, Paint paint, float f, float f2, int i);

    public abstract int getItemCount();

    public abstract int getPathCount();
}
