package unnamed

import androidx.lifecycle.Observer
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel

/** Watches ScheduleViewModel's content state (observed for the view model's whole life). */
class ScheduleContentObserver(private val viewModel: ScheduleViewModel) : Observer<ScheduleContent?> {

    // The lost body is taken as marking the view model initialized once content has arrived
    // (isInitialized is set nowhere else).
    override fun onChanged(content: ScheduleContent?) {
        if (content != null) {
            viewModel.isInitialized = true
        }
    }
}
