/*
 * Builds the list adapter for the time-choosing screen by registering one delegate per cell kind
 * in its init block, with HeaderDiffCallback used to diff the items. Each constructor callback
 * goes to the delegate whose cells raise it. The caller must supply every click, date, slot,
 * subway, bonus-card and tab handler at construction, because the adapter offers no way to replace
 * them later.
 */
package ru.syrivel.lk.appointments.make.time.view.adapter

import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.adapter.delegates.ScheduleBonusCardCellDelegate
import ru.syrivel.lk.appointments.make.time.view.DoctorFeedbackTabs
import ru.syrivel.lk.appointments.make.time.view.adapter.delegates.TimeChooseDoctorHeaderCellDelegate
import ru.syrivel.lk.appointments.make.time.view.adapter.delegates.TimeChooseSlotsReadyCellDelegate
import ru.syrivel.lk.common.weekflipper.view.delegates.WeekFlipperCellDelegate
import ru.syrivel.lk.domain.departments.model.SubwayModel
import kotlin.Function2 as BinaryTransform
import unnamed.DoubleActionCell
import unnamed.HeaderDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCellDelegate
import unnamed.QuintFunction
import kotlin.Function0 as ResultSupplier
import unnamed.SessionService
import unnamed.SlotsLoadingDelegate
import unnamed.TimeSlotData
import kotlin.Function1 as ValueFunction
import unnamed.WeekFlipperCell
import unnamed.ZeroDataCell
import unnamed.ZeroDataCell3
import unnamed.add

class TimeChooseAdapter(
    sessionService: SessionService,
    onButtonClick: ResultSupplier<Unit>,
    onDateClick: ValueFunction<DateModel, Unit>,
    slotSelectedCallback: QuintFunction<TimeSlotData, Long, Long, Long, Long, Unit>,
    onDateSelected: ValueFunction<DateModel, Unit>,
    subwayCallback: BinaryTransform<Long, List<SubwayModel>, Unit>,
    primaryAction: ResultSupplier<Unit>,
    secondaryAction: ResultSupplier<Unit>,
    buttonListener: ResultSupplier<Unit>,
    online: Boolean,
    bonusCardSource: ResultSupplier<Unit>,
    onTabSelected: ValueFunction<DoctorFeedbackTabs, Unit>
) : ItemsAdapter(HeaderDiffCallback()) {

    init {
        // secondaryAction goes to both DoubleActionCell and ZeroDataCell, so both cells call the
        // same handler. The second ZeroDataCell3 gets an empty click lambda instead of
        // onButtonClick.
        with(delegatesManager) {
            add(ZeroDataCell3(true, onButtonClickListener = onButtonClick))
            add(DoubleActionCell(primaryAction, secondaryAction))
            add(ZeroDataCell(true, 220, secondaryAction, buttonListener))
            add(TimeChooseDoctorHeaderCellDelegate(onTabSelected, sessionService))
            add(WeekFlipperCellDelegate(null,
                suppressDatesHighlight = DO_NOTHING,
                needDatesHighlight = { false },
                onPageSelected = { (getItem(it) as WeekFlipperCell).selectedDate.let(onDateSelected::invoke) },
                onDateClick = onDateClick))
            add(SlotsLoadingDelegate())
            add(ZeroDataCell3(onButtonClickListener = {}))
            add(LoadingCellDelegate(true))
            // The online flag and both callbacks go to the slots delegate, which uses the flag on
            // each bind to choose between the online label and the clinic location.
            add(TimeChooseSlotsReadyCellDelegate(online, subwayCallback, slotSelectedCallback))
            add(ScheduleBonusCardCellDelegate(bonusCardSource))
        }
    }
}
