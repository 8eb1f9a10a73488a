package unnamed;

import io.reactivex.Single;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FragmentUtils {
    /**
     * The copy is taken first, so later changes to the given map do not show through; the returned
     * view rejects writes with UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static Object getFromList(zzbl function, int argumentCount, ArrayList arrayList, int index) {
        ArgumentChecks.checkArgumentCount(function.name(), argumentCount, arrayList);
        // Throws IndexOutOfBoundsException when index lies outside the list, whatever
        // argumentCount says.
        return arrayList.get(index);
    }

    /**
     * The transaction is created and finished inside this call; the caller gets no handle to it.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag, int operation) {
        androidx.fragment.app.S0pL2XZBZA4 transaction = new androidx.fragment.app.S0pL2XZBZA4(fragmentManager);
        transaction.A4nX1bliVOu5tt3JaUwef6k(containerId, fragment, tag, operation);
        transaction.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
    }

    public static vR99AL6Lp3rcjY9xmgt9A6k17To8L failure(String message) {
        return Single.A4nX1bliVOu5tt3JaUwef6k(new IllegalStateException(message));
    }
}
