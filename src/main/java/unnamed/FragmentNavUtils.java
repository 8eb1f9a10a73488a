/*
 * Helpers for fragment navigation and task results, plus a stateless instance type that serves as
 * a boolean flag, a callable source and a task continuation. Fragment helpers flag the fragment's
 * state before deferring work until its view is laid out, act on the back stack entry's
 * "transition_on_back" argument, or replace the fragment's state. The continuation turns a
 * successful result into a Bundle and any failure into an IOException that escapes undeclared.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavBackStackEntry;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.ApiStatus;

import ru.syrivel.lk.common.view.fragments.BaseFragment;

@ApiStatus.Internal
public final class FragmentNavUtils implements BooleanFlag, CallableSource, FetchContinuation {
    public static String[] stringTable;
    public static final BracketedText removedTask;
    public static final BracketedText closedEmpty;
    public static final FragmentNavUtils instanceOne;
    public static final FragmentNavUtils instanceTwo;
    public static final FragmentNavUtils instanceThree;

    static {
        // Labelled markers; their use is not shown here.
        removedTask = new BracketedText("REMOVED_TASK");
        closedEmpty = new BracketedText("CLOSED_EMPTY");
        // The class has no instance fields, so these three shared instances behave identically.
        instanceOne = new FragmentNavUtils();
        instanceTwo = new FragmentNavUtils();
        instanceThree = new FragmentNavUtils();
    }

    /**
     * Callers can check the type with instanceof ResolvableApiException to decide whether to start
     * a resolution flow.
     */
    public static ApiException toApiException(Status status) {
        // a status carrying a resolution can be resolved by the user
        if (status.YGrmlw8EP2RkMqduGsSae != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }


    public static final void setupFragment(BaseFragment baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        // The flag is set before the deferred work is scheduled, so the state is already marked
        // when that work runs.
        baseFragment.getFragmentState().pendingRemoval = true;
        View view = baseFragment.getView();
        ViewCompat2.whenLaidOut(view, new CurrentWorkerEntity(view, baseFragment));
    }

    /**
     * A missing entry, missing arguments, an absent key, or any value other than Boolean.TRUE
     * (even the string "true") counts as false, and the supplier is not called.
     */
    public static final void popOnBackTransition(BaseFragment baseFragment, ResultSupplier instanceSupplier) {
        boolean transitionOnBack;
        BackStackArguments backStackArguments;
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        NavBackStackEntry navBackStackEntry = CommonHelpers.findNavController(baseFragment).zProvqpaUMaefPSeh();
        if (navBackStackEntry != null && (backStackArguments = navBackStackEntry.iWxGtQnFK3Ejj4XQu0()) != null) {
            transitionOnBack = Intrinsics.areEqual(
                    backStackArguments.values.get("transition_on_back"), Boolean.TRUE);
        } else {
            transitionOnBack = false;
        }
        if (transitionOnBack) {
            instanceSupplier.currentValue();
        }
    }

    /**
     * Substring is tried first, then a full-string regex match: for token "user_42", pattern "42"
     * hits by substring and "user_\\d+" only by regex. A pattern like "[" fails to compile and is
     * skipped.
     */
    public static boolean matchesAny(String token, List patterns) {
        if (patterns.isEmpty()) {
            return false;
        }
        for (Object next: patterns) {
            if (token.contains((String) next)) {
                return true;
            }
            try {
                if (token.matches((String) next)) {
                    return true;
                }
            } catch (Exception ignored) {
                // not a valid regular expression
            }
        }
        return false;
    }

    public static final void resetState(BaseFragment baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        // The previous state object is replaced rather than cleared.
        State state = new State();
        baseFragment.getFragmentState().state = state;
    }

    @Override
    public boolean getValue() {
        // Constant answer for every instance.
        return true;
    }

    @Override
    public Object currentInstance() {
        List configList = AppConfig.configList;
        return com.google.android.gms.internal.measurement.T4QFoy1dNPZMJbf.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
                .iWxGtQnFK3Ejj4XQu0();
    }

    @Override
    public Object then(PrefsListener listener) {
        try {
            if (listener.isSuccessful()) {
                // The result is cast to Bundle, so any other result type throws
                // ClassCastException, which the catch rethrows unchanged.
                return (Bundle) listener.getResult();
            }
            if (Log.isLoggable("Rpc", 3)) {
                int length = String.valueOf(listener.getException()).length();
                new StringBuilder(length + 22);
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", listener.getException());
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never runs itself; it only satisfies
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged, even
        // a checked one.
        throw (T) thrown;
    }
}
