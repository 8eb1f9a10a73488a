/*
 * Extends SpinnerAdapter with access to, and refreshing of, its drop-down view theme.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface ThemedSpinnerAdapter extends SpinnerAdapter {

   Resources.Theme getDropDownViewTheme();

   void refreshDropDownViewTheme();
}
