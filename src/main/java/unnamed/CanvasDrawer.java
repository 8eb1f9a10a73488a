/*
 * Content node that computes bounds into a RectF and draws onto a Canvas, each through a Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasDrawer extends ContentNode {
    void drawBounds(RectF rectF, Matrix matrix, boolean z);

    void drawLayer(Canvas canvas, Matrix matrix, int i);
}
