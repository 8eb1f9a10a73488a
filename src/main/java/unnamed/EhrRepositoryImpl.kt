package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import unnamed.Single
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response
import io.reactivex.internal.operators.single.SingleCache
import ru.syrivel.lk.data.common.ehrs.api.services.EhrsApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class EhrRepositoryImpl(
    private val schedulers: SchedulerProvider,
    private val apiService: EhrsApiService,
    private val ehrModelTransformer: EhrListMapper,
    private val localDataSource: EhrRecordsStore,
    @JvmField val ehrIdStore: SelectedEhrIdStorage,
    @JvmField val ehrSelector: EhrSettingsChangeProducer
) : EhrRepository {

    /**
     * Shared by all callers while the local store is empty. It is reset when the load finishes so
     * that neither a failed nor an outdated load is replayed.
     */
    @JvmField var ehrListCache: SingleCache<List<EhrModel>>? = null

    override fun getCurrentEhr(): EhrModel {
        val ehrList = localDataSource.getRecords()
        // When no record is marked main, the first one is used. Throws when the store is empty.
        return ViewUtils.findMainEhr(ehrList.toMutableList()) ?: ehrList.first()
    }

    override fun setSelectedEhrId(ehrId: Long) {
        // Nothing is sent when there is no current record or the id is already the current one.
        (if (localDataSource.isEmpty()) null else getCurrentEhr().ehrId.value)?.let { selectedEhrId ->
            if (ehrId != selectedEhrId) {
                // The request is started and not awaited, and its outcome is not reported to the
                // caller.
                apiService.switchChildEhr(ParentChildRelation(selectedEhrId, ehrId))
                    .subscribeOn(schedulers.io())
                    .subscribe({}, {})
            }
        }
    }

    override fun renameEhr(ehrId: Long, newName: String): Completable {
        return apiService.renameMainEhr(ehrId, EhrNameHolder(newName))
            .flatMapCompletable(::toCompletable)
            .doOnComplete {
                // Listeners are told only on success, so a failed rename triggers no refresh.
                ehrSelector()
            }
    }

    // A response with an error code fails the request.
    private fun toCompletable(response: Response<*>): Completable =
        if (response.isSuccessful) Completable.complete() else Completable.error(HttpException(response))

    private object OptionalListMapper : Function<Optional<List<EhrModel>>, Single<List<EhrModel>>> {
        override fun apply(optional: Optional<List<EhrModel>>): Single<List<EhrModel>> {
            // An absent body is turned into an error, so subscribers never receive a null list.
            return if (!optional.isPresent()) {
                Single.error(NullPointerException("Optional value is null"))
            } else {
                Single.just(optional.value!!)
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
                apiService.getUserEhrList().map(ehrModelTransformer)
                    .flatMap(OptionalListMapper)
                    .doOnSuccess { ehrList ->
                        localDataSource.setRecords(ehrList)
                        ehrListCache = null
                    }.doOnSuccess(EhrListSelectionConsumer(this)).doOnError {
                        // Dropping the cache lets the next call try the request again.
                        ehrListCache = null
                    }
            ).also {
                ehrListCache = it
            }
        } else localDataSource.getState()
    }

    override fun getEhrIdResult(): Single<EhrId> =
        ehrIdStore.getDoctor()

    // Emits each time the store holds records again (a change: the store's current list, which its flow replays first, is skipped).
    override fun getEhrState(): Observable<Unit> {
        return localDataSource.getStateFlow().skip(1)
            .map { ehrList -> ehrList.isNotEmpty() }
            .filter { hasEhrs -> hasEhrs }
            .map { }
    }

    override fun loadEhrs(): Completable = getEhrList().ignoreElement()

    override fun linkEhr(ehrId: Long, newName: String, childEhrId: Long): Completable {
        return apiService.renameChildEhr(ehrId, childEhrId, EhrNameHolder(newName))
            .flatMapCompletable(::toCompletable)
            .doOnComplete {
                ehrSelector()
            }
    }

    // No API call deletes an EHR: the stored list is dropped so the next load fetches it again.
    override fun deleteEhr(id: Long): Completable = Completable.fromAction { localDataSource.clear() }

    override fun getEhrListFlow(): Single<List<EhrModel>> {
        // A load still running is shared (an observer of the store's refill asks again from within it).
        ehrListCache?.let { return it }
        // Clearing first makes getEhrList take the empty-store branch.
        localDataSource.clear()
        return getEhrList()
    }

    override fun getLastEhrId(): Observable<EhrId> {
        return ehrIdStore.selectedId.hide()
    }

    override fun updateEhr(ehrId: Long, newEmail: String): Completable {
        return apiService.changeEmail(ehrId, EmailPayload(newEmail))
            .flatMapCompletable(::toCompletable)
            .doOnComplete {
                // The store is emptied before listeners are told, so anything they read comes
                // from the cleared store.
                localDataSource.clear()
                ehrSelector()
            }
    }
}
