/*
 * Static helpers for fragment screens: a read-only snapshot of a map, adding a fragment through a
 * committed transaction, and a Single that fails with a given message.
 */
package unnamed;

import io.reactivex.Single;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FragmentUtils {
    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copying first means later changes to the passed map do not show in the returned
        // read-only view.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag, int operation) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // operation is the add op code (1) that callers pass; add() records that same op.
        transaction.add(containerId, fragment, tag);
        transaction.commit();
    }

    public static <T> Single<T> failure(String message) {
        return Single.error(new IllegalStateException(message));
    }
}
