/*
 * Filters EHR identifiers for RxJava, passing only those whose value is not unset. It also carries
 * three static helpers, for setting a flag and refreshing, joining two strings, and preparing a
 * dialog transaction.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class EhrIdValidPredicate implements io.reactivex.functions.Predicate {

    public static void checkSetFlagAndRefresh(String name, FlagTarget target, boolean flag) {
        // name is passed as the label for the null check on target, and setFlag runs before
        // refresh.
        NullChecks.checkNotNullParameter(name, target);
        target.setFlag(flag);
        target.refresh();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    // Hands the bundle to the dialog and opens a new transaction on the manager.
    public static androidx.fragment.app.FragmentTransaction prepareDialog(DialogFragment fragment, Bundle bundle,
            FragmentManager manager) {
        fragment.setArguments(bundle);
        return manager.beginTransaction();
    }

    @Override
    public boolean test(Object o) {
        // A non-EhrId input fails with ClassCastException, and a null input is rejected by the
        // parameter check before isUnset is reached.
        EhrId ehrId = (EhrId) o;
        NullChecks.checkParameterIsNotNull("ehrId", ehrId);
        return !EhrId.isUnset(ehrId.getValue());
    }
}
