package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class EhrNameEditor(
    val ehrIdValue: Long,
    val ehrId: EhrId?,
    val sourceProvider: AppointmentSourceProvider,
    val sessionService: SessionService,
    val validator: ExceptionMessageMapper,
    val saver: EhrSaver,
    val ehrSource: RenameChildEhrUseCase,
    val renamer: EhrNameValidator,
) : DisposableViewModel() {

    var savedName: String? = null
    val state = ValueWrapper2<EditEhrEvent?>(null)
    internal val stateValue: LiveData<EditEhrEvent?> = state.observable
    var pendingName: String = ""

    /**
     * Sets event: Error with the validator's message, Pending when equal to savedName, else
     * Saved.
     */
    fun rename(newName: String) {
        // Stored before validation, so an invalid name is kept as pending too.
        pendingName = newName
        val (valid, message) = renamer.validate(newName)
        state.value = if (valid) {
            // While savedName is null, every valid name counts as Saved.
            when (savedName) {
                pendingName -> EditEhrEvent.Pending
                else -> EditEhrEvent.Saved
            }
        } else {
            EditEhrEvent.Error(message)
        }
    }
}
