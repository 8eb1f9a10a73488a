package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import ru.syrivel.lk.common.search.common.FindButtonFlagController

class PatientSearchViewModel(
    patientSearchDelegate: PatientSearchDelegate,
    appointmentSourceProvider: AppointmentSourceProvider,
    exceptionMessageMapper: ExceptionMessageMapper,
    filter: AppointmentBookingParams,
    findButtonFlagController: FindButtonFlagController
) : SearchViewModelAdapter(patientSearchDelegate, findButtonFlagController) {

    private val storage: AppointmentSourceProvider = appointmentSourceProvider
    private val network: ThrowableMapper = exceptionMessageMapper
    private val filter: AppointmentBookingParams = filter

    val holder: StateHolder<SurveyResult> = StateHolder(null)

    private var pendingQuery: Disposable? = null

    /**
     * Must stay below holder, because its initializer reads holder.
     */
    private val holderValue: LiveData<SurveyResult> = holder.liveData
    
}
