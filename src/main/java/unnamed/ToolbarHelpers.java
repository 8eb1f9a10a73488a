/*
 * Finds toolbar children whose text matches a given text, and orders views by their top edge.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Comparator;

public final class ToolbarHelpers {

    public static ArrayList findTextViewsWithText(Toolbar toolbar, CharSequence text) {
        ArrayList<TextView> views = new ArrayList<>();
        // Only direct children are scanned, so text views nested in child layouts are not found.
        // No match gives an empty list.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    views.add(textView);
                }
            }
        }
        return views;
    }

    public static final Comparator viewTopComparator = new Comparator() {
        @Override
        public final int compare(Object o, Object o1) {
            View view = (View) o;
            View view1 = (View) o1;
            // Sorts ascending by top edge: tops of 10 and 30 give -20, so the upper view sorts
            // first.
            return view.getTop() - view1.getTop();
        }
    };
}
