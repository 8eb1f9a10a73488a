/*
 * Works as an RxJava predicate that passes only EhrIds whose value is not unset. It also works as
 * a BiFunction that pairs two values into a Kotlin Pair. A static helper hands a holder's adapter
 * position to a function.
 */
package unnamed;

import kotlin.Pair;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class EhrIdPairFilter implements io.reactivex.functions.Predicate, io.reactivex.functions.BiFunction {
    public static void invokeWithValue(CellViewHolder holder, kotlin.jvm.functions.Function1 function) {
        function.invoke(holder.getAdapterPosition());
    }

    @Override
    public final Object apply(Object first, Object second) {
        return new Pair(first, second);
    }

    @Override
    public final boolean test(Object obj) {
        EhrId ehrId = (EhrId) obj;
        NullChecks.checkParameterIsNotNull("it", ehrId);

        return !EhrId.isUnset(ehrId.getValue());
    }
}
