/*
 * Abstract fragment that keeps its selection listeners in a LinkedHashSet, in insertion order.
 * addSelectionListener returns false if the listener is already present.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker$SkGhdaWEKaWfcqtwESGtUicNna;

import java.util.LinkedHashSet;

public abstract class DateSelectorFragment<S> extends Fragment {
   public final LinkedHashSet<SelectionListener<S>> selectionListeners = new LinkedHashSet<>();

   public boolean addSelectionListener(MaterialDatePicker$SkGhdaWEKaWfcqtwESGtUicNna listener) {
      return this.selectionListeners.add(listener);
   }
}
