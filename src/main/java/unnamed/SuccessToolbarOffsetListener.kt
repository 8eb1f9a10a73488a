/*
 * Watches app bar offsets and recolours the success screen's toolbar. It is white when fully
 * collapsed and transparent once it leaves collapse. SchedulerState values stand for four
 * positions: Idle collapsed, Terminated fully expanded, Parked moving after collapse, Running
 * moving after expansion. Colour changes only on a state change.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.getColor
import kotlinx.android.synthetic.main.fragment_success_appointment.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment

class SuccessToolbarOffsetListener(private val fragment: DispatchConsumer) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starting at Terminated means the first partial scroll becomes Running, with no colour
     * change.
     */
    private var state: SchedulerState = SchedulerState.Terminated // Variable that holds the current state of offset
    private var totalScrollRange = -1 // -1 until read from the app bar on the first offset change

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val prevState = state
        if (totalScrollRange == -1) {
            // Read once and cached, so later changes to the bar's scroll range are not picked up.
            totalScrollRange = appBarLayout.totalScrollRange
        }
        // With range 300, offset -300 sums to 0 and gives Idle, and offset 0 gives Terminated.
        // Offset -150 gives Parked after Idle or Running after Terminated, and otherwise keeps the
        // current state.
        if (totalScrollRange + verticalOffset == 0) {
            state = SchedulerState.Idle
        } else if (verticalOffset == 0) {
            state = SchedulerState.Terminated
        } else {
            if (state is SchedulerState.Idle) {
                state = SchedulerState.Parked
            } else if (state is SchedulerState.Terminated) {
                state = SchedulerState.Running
            }
        }

        // Running and Terminated leave the colour alone, so reaching full expansion after Parked
        // keeps the toolbar transparent.
        if (prevState != state) {
            when (state) {
                // fragment.target must be a SuccessAppointmentFragment, otherwise the cast throws.
                SchedulerState.Idle -> (fragment.target as SuccessAppointmentFragment).successAppointmentToolbar.setBackgroundColor(
                    (fragment.target as SuccessAppointmentFragment).getColor(R.color.white)
                )
                SchedulerState.Parked -> (fragment.target as SuccessAppointmentFragment).successAppointmentToolbar
                    .setBackgroundColor(
                    (fragment.target as SuccessAppointmentFragment)
                        .getColor(R.color.transparent)
                )
                else -> DO_NOTHING
            }
        }
    }
}
