package unnamed

// The covid choice list's callbacks, as CovidAppointmentDelegatesAdapter names them.

/** Reload, or back to the first step (the zero-data cell's two buttons). */
typealias OnUpdateDataListener = () -> Unit

/** A covid service chosen. */
typealias OnScheduleAppointmentClickHandler = (CovidService) -> Unit

/** The zero-data cell whose button reloads the list and whose second button goes back to the first step. */
fun ZeroDataCell3(requestDataSupplier: OnUpdateDataListener, onUpdateDataListener: OnUpdateDataListener) =
    ZeroDataCell3(true, onButtonClickListener = requestDataSupplier, onSecondaryButtonClickListener = onUpdateDataListener)
