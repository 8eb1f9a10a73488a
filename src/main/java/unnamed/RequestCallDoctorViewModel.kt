package unnamed

import ru.avapeter.selfservice.R

class RequestCallDoctorViewModel(
    private val resourceProvider: ResourceProvider,
    private val doctorName: String,
    private val sendRequestCallDoctorUseCase: DoctorsWrapper,
    private val doctorCallEvents: AppointmentSourceProvider,
    private val doctorCallHandler: ThrowableMapper,
    private val analyticsTracker: SessionService
) : DisposableViewModel() {

    val isLoading = ValueWrapper2(false)
    val commentState = ValueWrapper2("")
    val requestCallDoctorStateHolder = ProcessStateHolder<RequestCallDoctorState?>(null)
    var requestCallDoctorState: RequestCallDoctorState? by StateProperty.Delegate(requestCallDoctorStateHolder)
    val messageMaxLength = resourceProvider.getInteger2(R.integer.message_max_length)
    val messageMinLength = resourceProvider.getInteger2(R.integer.state_control_message_min_length)
    private val comment = BehaviorState("")

    init {
        // On every comment change, tells doctorCallEvents whether the length reaches the minimum;
        // exactly the minimum counts.
        comment.subject
            .map { it.length >= messageMinLength }
            .subscribe({
                doctorCallEvents.setSource(it)
            }, {
                // Errors are ignored
            })
            .untilCleared()
    }

    fun sendComment(reviewThanksType: String) {
        // Reads the comment current at send time, so later edits do not change this event.
        val commentText = comment.getValue()
        // The event carries the doctor name and the full comment text as parameters.
        analyticsTracker.setErrorListener(
            AnalyticsEvent(
                reviewThanksType,
                mapOf("doctor" to doctorName, "comment" to commentText)
            )
        )
    }
}
