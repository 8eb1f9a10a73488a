/*
 * Models the distinct states a screen can show: loading, error, or one of two FAQ lists of cells.
 */
package unnamed

sealed class ScreenState3 {
    data class LoadingState(val cell: LoadingCell2) : ScreenState3() {
        override fun toString(): String = "Loading(cell=$cell)"
    }

    data class ErrorState(val cell: ZeroDataItem) : ScreenState3() {
        override fun toString(): String = "Error(cell=$cell)"
    }

    data class TelemedFaqState(val cells: List<Countable>) : ScreenState3() {
        override fun toString(): String = "TelemedFaq(cells=$cells)"
    }

    data class AppointmentFaqState(
        val toolbarTitle: String,
        val cells: List<Countable>
    ) : ScreenState3() {
        /**
         * Hash is cells times 31 plus the title's hash, while generated equality still compares
         * both fields, so equal states hash alike.
         */
        override fun hashCode(): Int = cells.hashCode() * 31 + toolbarTitle.hashCode()

        override fun toString(): String = "AppointmentFaq(cells=$cells, toolbarTitle=$toolbarTitle)"
    }
}
