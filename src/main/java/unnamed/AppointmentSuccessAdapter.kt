/*
 * Builds a list adapter from three cell delegates for an icon action button, a stories list and a
 * footer. The caller's appointment callback is wrapped so that the icon button delegate can hand
 * clicks back with the appointment.
 */
package unnamed

import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentNavigator
import ru.syrivel.lk.appointments.make.success.screen.view.adapter.SuccessAppointmentStoriesListCellDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate

@Suppress("UNCHECKED_CAST")
class AppointmentSuccessAdapter(
        cell: (AppointmentInfo) -> Unit,
        navigator: SuccessAppointmentNavigator
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(IconActionButtonCellDelegate(ActionListenerWrapper(cell)))
        addDelegate(SuccessAppointmentStoriesListCellDelegate(navigator))
        addDelegate(FooterCellDelegate())
    }

    private class ActionListenerWrapper(
            private val function: (AppointmentInfo) -> Unit
    ) : IconActionButtonCellClickCallback<AppointmentInfo>, ValueProvider4 {

        /**
         * The result is cast to AppointmentInfo, so a result of any other type throws
         * ClassCastException.
         */
        override fun onResult(result: ErrorBodyConverter2) = function.invoke(result as AppointmentInfo)

        /**
         * Equal to any IconActionButtonCellClickCallback that is also a ValueProvider4 wrapping the same function,
         * so two wrappers of one function compare equal.
         */
        override fun equals(other: Any?): Boolean {
            var result = false
            if (other is IconActionButtonCellClickCallback<*> && other is ValueProvider4) {
                // Two wrappers are equal when their wrapped functions are equal, which is the same
                // function instance unless its type overrides equals.
                result = function == other.provideValue()
            }
            return result
        }

        /**
         * Hashes the same function that equals compares, so wrappers that are equal also share a
         * hash code.
         */
        override fun hashCode(): Int = function.hashCode()

        override fun provideValue(): Function<*> = function

    }
}
