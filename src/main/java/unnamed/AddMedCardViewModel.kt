package unnamed

class AddMedCardViewModel(
    schedulers: SchedulerProvider,
    addMedCardUseCase: AddMedCardUseCase,
    uriFileConverter: MediaStoreSaver,
    resourcesManager: ResourcesManager
) : DisposableViewModel() {

    val schedulers = schedulers
    val addMedCardUseCase = addMedCardUseCase
    val uriFileConverter = uriFileConverter
    val resourcesManager = resourcesManager
    var selectedFileUri: String? = null

    /**
     * Both wrappers start holding null, as does selectedFileUri, so readers must handle an absent
     * value.
     */
    val resultSubject = StateHolder<ErrorResult>(null)
    val errorSubject = StateHolder<ScreenState>(null)

    /** The proxy step's names: the use case it sends through, the screen state it observes. */
    val interactor: AddMedCardUseCase get() = addMedCardUseCase
    val state: StateHolder<ScreenState> get() = errorSubject
}
