/*
 * BiFunction that merges two SummaryItemKind values into one: the result is Secondary if either
 * input is Secondary, otherwise the first input.
 */
package unnamed

import io.reactivex.functions.BiFunction
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel

class ScheduleSlotCombiner<T1, T2, R>(private val viewModel: ScheduleViewModel) : BiFunction<T1, T2, R> {

    override fun apply(investmentTotal: T1, bonusTotal: T2): R {

        // Both inputs must be SummaryItemKind instances, or these casts throw ClassCastException.
        val bonusImpact = bonusTotal as SummaryItemKind
        val investmentImpact = investmentTotal as SummaryItemKind
        // For example, (Secondary, X) or (X, Secondary) gives Secondary, and (X, Y) with neither
        // Secondary gives X.
        val minImpact = when {
            investmentImpact is SummaryItemKind.Secondary -> SummaryItemKind.Secondary
            bonusImpact is SummaryItemKind.Secondary -> SummaryItemKind.Secondary
            else -> investmentImpact
        }
        return minImpact as R
    }
}
