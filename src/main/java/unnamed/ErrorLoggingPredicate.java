/*
 * Casts each tested value to a Throwable, rejects null through the Kotlin parameter check, logs it
 * with Timber and then returns true, so no error is filtered out.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ErrorLoggingPredicate implements io.reactivex.functions.Predicate {

    // Always throws a NullPointerException.
    public static void throwNullPointer(Object value) {
        throw null;
    }

    @Override
    public boolean test(Object obj) {

        Throwable error = (Throwable)obj;
        Intrinsics.checkNotNullParameter(error, "error");
        Timber.e(error);
        // Every error is accepted after logging.
        return true;
    }
}
