package unnamed

import io.reactivex.internal.operators.single.SingleMap

public class MainEhrViewModel(
    public val schedulers: SchedulerProvider,
    public val eventTracker: EventTracker,
    errorMessageFactory: ErrorMapper,
    public val dateFormatResolver: DateFormatResolver,
    getLastKnownUserEmailUseCase: GetLastKnownUserEmailUseCase,
    getMainEhrUseCase: GetMainEhrUseCase,
) : BaseViewModel() {

    /**
     * This is assigned in init from the constructor parameter of the same name.
     */
    public val getMainEhrUseCase: GetMainEhrUseCase

    public val isLoading: StateHolder<Boolean> = StateHolder<Boolean>(false)

    public val title: StateHolder<String> = StateHolder<String>("")

    public val subtitle: StateHolder<String> = StateHolder<String>("")

    public val buttonText: StateHolder<String> = StateHolder<String>("")

    public val emptyText: StateHolder<String> = StateHolder<String>("")

    public val description: StateHolder<String> = StateHolder<String>("")

    public val isEmpty: StateHolder<Boolean> = StateHolder<Boolean>(false)

    public val selectedId: StateHolder<String?> = StateHolder<String?>(null)

    /**
     * This starts as Completed before any load has run.
     */
    public val instructions: ChatState<Outcome> = ChatState<Outcome>().apply { setValue(Outcome.Completed) }

    public val ehrModel: ChatStateHolder<EhrModel?> = ChatStateHolder<EhrModel?>(null)

    /**
     * This casts ehrModel's state rather than converting it, so it throws during construction if
     * that state is not a ChatState.
     */
    public val cachedInstructions: ChatState<EhrModel?> = ehrModel.state as ChatState<EhrModel?>

    public val dateFormatter: DateFormatter

    init {
        this.getMainEhrUseCase = getMainEhrUseCase

        // The primary constructor assigns dateFormatResolver before this block runs, so the
        // formatter never sees it unset.
        this.dateFormatter = DateFormatter(this.dateFormatResolver)
        val email = getLastKnownUserEmailUseCase.repository.getLastKnownUserEmail()
        // Load the last known user email and keep the subscription until the view model is cleared
        val disposable = SingleMap(email, LastKnownEmailMapper(2))
            .YRCqs4nyxZgF(schedulers.updatedThread())
            .aL2u3fEBzufTBCrjxExSp5UkhufQ4(schedulers.updatedAppointmentThread())
            .qT1dEAEPr3mj(MainEhrConsumer(0, this))
        this.untilCleared(disposable)
    }
}
