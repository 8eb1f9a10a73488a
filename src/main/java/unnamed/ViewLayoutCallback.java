/*
 * Nested-scroll parent that adds a layout hook taking a view, five ints and an int array.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutCallback extends NestedScrollParent {

    void onViewLayout(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
