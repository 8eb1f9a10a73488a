/*
 * Forwards matrix transforms to the platform View methods. Each call is guarded by a static flag
 * that switches it off for the whole process once the runtime lacks the method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsImpl extends yFYrMlZ1fh9jcuHX5eTXQUS {
    /**
     * The flags are static, shared by every instance and never set back to true; once a flag is
     * cleared, its method returns with the matrix unchanged.
     */
    public static boolean sCanTransformMatrixToLocal = true;
    public static boolean sCanTransformMatrixToGlobal = true;

    @SuppressLint("NewApi")
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (sCanTransformMatrixToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                // Method missing at runtime: stop trying it.
                sCanTransformMatrixToLocal = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (sCanTransformMatrixToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                // Method missing at runtime: stop trying it.
                sCanTransformMatrixToGlobal = false;
            }
        }
    }
}
