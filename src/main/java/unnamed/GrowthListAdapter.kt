/*
 * Growth history list adapter: the constructor registers one delegate per row kind, handing the
 * formatter and record click to the record delegate and the empty and footer actions to their
 * binders. As an IndexPredicate it answers, per position, whether the row is a measurement header
 * or record.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import kotlin.Function0 as Action
import kotlin.Function1 as ClickListener
import unnamed.MeasurementHistoryRecordCell as MeasurementHistoryRecordItem
import ru.syrivel.lk.pediatrics.growth.list.view.adapter.delegates.MeasurementHistoryRecordCellDelegate

class GrowthListAdapter(
  formatter: DateTimeFormatter,
  onRecordClick: ClickListener<in AgeDateInfo, Unit>,
  onEmptyCellClick: Action<Unit>,
  onFooterClick: Action<Unit>
) : ItemsAdapter(
    GrowthDiffCallback(1)
), IndexPredicate {

  init {
    delegatesManager.addDelegate(SpacerDelegate())
    delegatesManager.addDelegate(GrowthHistoryHeaderDelegate())
    delegatesManager.addDelegate(MeasurementHistoryRecordCellDelegate(formatter, onRecordClick))
    delegatesManager.addDelegate(GrowthEmptyItemBinder(onEmptyCellClick))
    delegatesManager.addDelegate(GrowthFooterBinder(onFooterClick))
    delegatesManager.addDelegate(PediatricsGrowthOkCard())
  }

  /**
   * Any other item type gives false.
   */
  override fun test(position: Int): Boolean {
    return when(getItem(position)) {
      is MeasurementHistoryHeaderCell -> true
      is MeasurementHistoryRecordItem -> true
      else -> false
    }
  }

}
