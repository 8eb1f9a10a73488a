package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleCache
import ru.syrivel.lk.data.common.ehrs.api.services.EhrsApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class EhrRepositoryImpl(
    private val schedulers: SchedulersProvider,
    private val apiService: EhrsApiService,
    private val ehrEvents: EhrEvents,
    private val ehrModelTransformer: EhrModelTransformer,
    private val errorMapper: ApiErrorMapper,
    private val localDataSource: EhrRecordsStore,
    private val ehrIdStore: EhrIdStore,
    private val ehrSelector: EhrSelector
) : EhrRepository {

    /**
     * Shared by all callers while the local store is empty. It is reset on error so that a failed
     * load is not replayed.
     */
    private var ehrListCache: SingleCache<List<EhrModel>>? = null

    override fun getCurrentEhr(): EhrModel? {
        val ehrList = localDataSource.getRecords()
        // When no record is marked main, the first one is used. Returns null when the store is
        // empty.
        return ViewUtils.findMainEhr(ehrList) ?: ehrList.getOrNull(0)
    }

    override fun setSelectedEhrId(ehrId: Long) {
        // Nothing is sent when there is no current record or the id is already the current one.
        getCurrentEhr()?.ehrId?.let { selectedEhrId ->
            if (ehrId != selectedEhrId) {
                // The request is started and not awaited, and its outcome is not reported to the
                // caller.
                CompletableTask(
                    apiService.switchChildEhr(ParentChildRelation(selectedEhrId, ehrId))
                        .subscribeOn(schedulers.io())
                ).start()
            }
        }
    }

    override fun renameEhr(ehrId: Long, newName: String): Single<Result<Unit, String>> {
        return apiService.renameMainEhr(ehrId, EhrNameHolder(newName))
            .map { it.toOptional().run { Unit.asResult(error = errorMapper) } }
            .flatMap(OptionalToResultMapper)
            .doOnSuccess {
                // Listeners are told only on success, so a failed rename triggers no refresh.
                if (it is OkWithPayload) {
                    ehrEvents.notify()
                }
            }
    }

    private object OptionalListMapper : Function<OptionalValue, Single<List<EhrModel>>> {
        override fun apply(optional: OptionalValue): Single<List<EhrModel>> {
            // An absent body is turned into an error, so subscribers never receive a null list.
            return if (!optional.isPresent()) {
                RxErrors.singleError("Optional value is null")
            } else {
                Single.just(optional.value as List<EhrModel>)
            }
        }
    }

    // The loaded list is shared through a cache until the local store holds records
    @Synchronized
    override fun getEhrList(): Single<List<EhrModel>> {
        return if (localDataSource.isEmpty()) {
            // Because the method is synchronized, concurrent callers share one cached request and
            // do not start several.
            ehrListCache ?: SingleCache(
                apiService.getUserEhrList().map {
                    it.toOptional().mapSuccess(ehrModelTransformer, Unit)
                }.flatMap(OptionalListMapper)
                    .doOnSuccess { ehrList ->
                        localDataSource.setRecords(ehrList)
                    }.doOnError {
                        // Dropping the cache lets the next call try the request again.
                        ehrListCache = null
                    }
            ).also {
                ehrListCache = it
            }
        } else localDataSource.getState()
    }

    override fun getEhrIdResult(): Single<EhrId> =
        ehrIdStore.getEhrId()

    override fun getEhrState(): EhrStateType {
        return EhrStateType(
            EhrStateChangesObserver(ehrEvents)
        )
    }

    override fun addMeasurement(ehrId: Long, newName: String, childEhrId: Long): Single<Result<Unit, String>> {
        return apiService.renameChildEhr(ehrId, childEhrId, EhrNameHolder(newName))
            .map { it.toOptional().run { Unit.asResult(error = errorMapper) } }
            .flatMap(ChildEhrResultMapper)
            .doOnSuccess {
                if (it is OkWithPayload) {
                    ehrEvents.notify()
                }
            }
    }

    override fun getGrowthType(): EhrDataSource {
        return EhrDataSource(
            localDataSource.getStateFlow()
                .map { ehrList -> ehrList.isNotEmpty() }
                .filter { hasEhrs -> hasEhrs }
        )
    }

    override fun getEhrListFlow(): Single<List<EhrModel>> {
        // Clearing first makes getEhrList take the empty-store branch.
        localDataSource.clear()
        return getEhrList()
    }

    override fun getLastEhrId(): DataStream<EhrId> {
        return ehrIdStore.getLastEhrId()
    }

    override fun getEhrById(ehrId: Long): SubscribableActionPolicy {
        return SubscribableActionPolicy(GetEhrById(this, ehrId))
    }

    override fun updateEhr(ehrId: Long, newEmail: String): Single<Result<Unit, String>> {
        return apiService.changeEmail(ehrId, EmailPayload(newEmail))
            .map {
                it.toOptional().mapSuccess(this, newEmail).run {
                    Unit.asResult(error = errorMapper)
                }
            }.flatMap(OptionalToResultMapper2)
            .doOnSuccess {
                if (it is OkWithPayload) {
                    // The store is emptied before listeners are told, so anything they read comes
                    // from the cleared store.
                    localDataSource.clear()
                    ehrEvents.notify()
                }
            }
    }
}
