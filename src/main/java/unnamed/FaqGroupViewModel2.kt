package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class FaqGroupViewModel2(
    val group: String,
    val getFaqGroupUseCase: ValueHolder31,
    val schedulers: SchedulerProvider,
    val getEhrListUseCase: AppointmentRepository,
    val sectionsStorage: ItemsHolder
) : DisposableViewModel() {

    val stateSubject = ValueWrapper2<MedicalInfoState>(null)
    val state: ChatState = stateSubject.liveData as ChatState

    init {
        loadFaqGroup()
    }

    /**
     * Runs from init, so the request starts as soon as the view model is built.
     */
    fun loadFaqGroup() {
        val faqGroupRequest = getFaqGroupUseCase.faqRepository.getFaqGroup(group)
        val ehrListRequest: Result3<List<EhrModel>> = getEhrListUseCase.ehrRepository.getEhrList()
        // Both requests are combined, but the combiner drops the EHR list and passes only the FAQ
        // group on.
        Result3.zip(
            faqGroupRequest,
            ehrListRequest,
            { faqGroup, ehrList -> faqGroup }
        )
            .map(SwitchingMapper(14, this@FaqGroupViewModel2))
            .subscribeOn(schedulers.getReferralSource())
            .observeOn(schedulers.getAppointmentSource())
            .subscribe(CallbackDispatcher3(13, this@FaqGroupViewModel2), SwitchingConsumer2(10, this@FaqGroupViewModel2)).untilCleared()
    }
}
