package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class FaqGroupViewModel2(
    val group: String?,
    val getFaqGroupUseCase: GetFaqGroupUseCase,
    val schedulers: AppointmentSourceProvider,
    val getEhrListUseCase: SourceHolder,
    val sectionsStorage: ItemsHolder
) : DisposableViewModel() {

    val stateSubject = ValueWrapper2<MedicalInfoState>(null)
    val state: LiveData<MedicalInfoState> = stateSubject.liveData

    init {
        loadFaqGroup()
    }

    /**
     * Runs from init, so the request starts as soon as the view model is built.
     */
    fun loadFaqGroup() {
        val faqGroupRequest = getFaqGroupUseCase.faqRepository.getFaqGroup(group)
        val ehrListRequest: Single<List<EhrModel>> = getEhrListUseCase.source.getEhrList()
        // Both requests are combined into a pair (FAQ group, EHR list): the loaded state takes both.
        Single.zip(
            faqGroupRequest,
            ehrListRequest,
            BiFunction { faqGroup: List<Feed>, ehrList: List<EhrModel> -> Pair(faqGroup, ehrList) }
        )
            // Idle (loading) until a result or an error arrives, as DispatchConsumer case 14 does.
            .doOnSubscribe { stateSubject.onNext(MedicalInfoState.IdleState) }
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe(CallbackDispatcher3(13, this@FaqGroupViewModel2), SwitchingConsumer2(10, this@FaqGroupViewModel2)).untilCleared()
    }
}
