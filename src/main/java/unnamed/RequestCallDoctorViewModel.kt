/*
 * Holds the state for asking a doctor for a call: the comment text, whether sending is enabled, an
 * error text and a nullable process state. The init subscription keeps callDoctorEnabled in step
 * with the comment length and ends when the view model is cleared. sendComment only reports the
 * comment to analytics.
 */
package unnamed

import ru.avapeter.selfservice.R

class RequestCallDoctorViewModel(
    private val resourceProvider: ResourceProvider,
    val doctorName: String,
    val sendRequestCallDoctorUseCase: DoctorsWrapper,
    val doctorCallEvents: AppointmentSourceProvider,
    val doctorCallHandler: ThrowableMapper,
    private val analyticsTracker: SessionService
) : DisposableViewModel() {

    val callDoctorEnabled = ValueWrapper2(false)
    val commentError = ValueWrapper2("")
    val requestCallDoctorStateHolder = StateHolder<ProcessState?>(null)
    /**
     * Delegates reads and writes to requestCallDoctorStateHolder, which starts at null.
     */
    var requestCallDoctorState: ProcessState? by SimpleSourceWrapper(requestCallDoctorStateHolder)
    val messageMaxLength = resourceProvider.getInteger(R.integer.message_max_length)
    val messageMinLength = resourceProvider.getInteger(R.integer.state_control_message_min_length)
    val comment = BehaviorState("")

    init {
        // On every comment change, tells callDoctorEnabled whether the length reaches the minimum;
        // exactly the minimum counts.
        comment.subject
            .map { it.length >= messageMinLength }
            .subscribe({
                callDoctorEnabled.set(it)
            }, {
                // Errors are ignored
            })
            .untilCleared()
    }

    /**
     * Sends an event named by reviewThanksType with the doctor's name and the current comment; it
     * does not call sendRequestCallDoctorUseCase or change the process state.
     */
    fun sendComment(reviewThanksType: String) {
        val commentText = comment.getValue()
        analyticsTracker.setErrorListener(
            AnalyticsEvent(
                reviewThanksType,
                mapOf("doctor" to doctorName, "comment" to commentText)
            )
        )
    }
}
