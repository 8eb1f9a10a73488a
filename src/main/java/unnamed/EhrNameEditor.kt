package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class EhrNameEditor(
    private val ehrIdValue: Long,
    private val ehrId: EhrId,
    private val sourceProvider: AppointmentSourceProvider,
    private val sessionService: SessionService,
    private val validator: ErrorMapper,
    private val saver: EhrSaver,
    private val ehrSource: ModelHolder6,
    private val renamer: EhrNameValidator,
) : DisposableViewModel() {

    var savedName: String? = null
    private val state = ValueWrapper2<EditEhrEvent?>(null)
    internal val stateValue: ObservableSource<EditEhrEvent?> = state.observable as ObservableSource<EditEhrEvent?>
    private var pendingName: String = ""

    /**
     * Sets event: Invalid with the validator's message, Unchanged when equal to savedName, else
     * Renamed.
     */
    fun rename(newName: String) {
        // Stored before validation, so an invalid name is kept as pending too.
        pendingName = newName
        val (valid, message) = renamer.validate(newName)
        state.value = if (valid) {
            // While savedName is null, every valid name counts as Renamed.
            when (savedName) {
                pendingName -> EditEhrEvent.Unchanged
                else -> EditEhrEvent.Renamed
            }
        } else {
            EditEhrEvent.Invalid(message)
        }
    }
}
