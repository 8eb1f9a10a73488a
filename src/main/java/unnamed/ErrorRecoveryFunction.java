/*
 * Maps any Throwable to a fixed DashboardReferrals value of zero, an empty list and two false
 * flags; concatWithInt appends an int's decimal digits to a string.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class ErrorRecoveryFunction implements io.reactivex.functions.Function {
    public static String concatWithInt(String str, int i) {
        StringBuilder all = new StringBuilder(str);
        all.append(i);
        return all.toString();
    }

    @Override
    public final Object apply(Object obj) {
        NullChecks.checkNotNullParameter("it", (Throwable) obj);
        return new DashboardReferrals(0, EmptyList.INSTANCE, false, false);
    }
}
