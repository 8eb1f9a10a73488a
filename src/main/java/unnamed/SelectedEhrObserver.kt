/*
 * Builds a RecommendationsState stream from the EHR ids observed in ehrUseCases' store. Each id is
 * looked up as a cached EHR, and the model is turned into a state by getPatientId. The constructor
 * only stores its six dependencies; observeSelectedEhr reads ehrUseCases alone, and each call
 * builds a new pipeline.
 */
package unnamed

class SelectedEhrObserver(schedulerProvider: SchedulerProvider, ehrRepository: RecommendationRepository, computeScheduler: NewBadgeRepository, ehrUseCases: Repository, ehrSelector: EhrSelector, errorMapper: ErrorMapper3) {
    val ehrUseCases: Repository
    val uiScheduler: SchedulerProvider
    val computeScheduler: NewBadgeRepository
    val errorMapper: ErrorMapper3
    val ehrRepository: RecommendationRepository
    val ehrSelector: EhrSelector
    fun observeSelectedEhr(): DataStream<RecommendationsState> {
        val ehrUseCases = this.ehrUseCases
        val cachedEhrs = LiftedStream(ehrUseCases.ehrStore.observeEhrIds(), ErrorObserver())
                .map({ id: EhrUniqueIdObject -> ehrUseCases.getCachedEhr(id) })
        // The same model is passed as both arguments of getPatientId; this.ehrUseCases is the same
        // reference as the local copy.
        return LiftedStream(cachedEhrs, EhrModelNonNullPredicate())
                .map { ehrModel: EhrModel? -> this.ehrUseCases.getPatientId(ehrModel, ehrModel) }
    }

    /**
     * Each val above has no initializer, so it must be assigned exactly once here.
     */
    init {
        this.ehrUseCases = ehrUseCases
        uiScheduler = schedulerProvider
        this.computeScheduler = computeScheduler
        this.errorMapper = errorMapper
        this.ehrRepository = ehrRepository
        this.ehrSelector = ehrSelector
    }
}
