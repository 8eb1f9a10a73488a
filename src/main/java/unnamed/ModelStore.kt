/*
 * Holds UI state in a StateHolder seeded with a blank ContactsState. New states are pushed through
 * setEventListener and read back as a Single.
 */
package unnamed

import io.reactivex.Single

class ModelStore(rsrcRepository: RegistrationResultFactory) :
    ScheduleView {
    /**
     * Built from empty strings, a disabled payment config and configs derived from an empty map.
     */
    @JvmField
    val model = ContactsState(
        "", "", "", "",
        GooglePayConfig(
            enabled = false,
            merchantId = "",
            gateway = "",
            gatewayMerchantId = "",
            merchantName = ""
        ), null, rsrcRepository.fromConfigs(mapOf())
    )
    @JvmField
    val stateRelay = StateHolder(model)
    override fun setEventListener(state: ContactsState) {
        stateRelay.subject.accept(state)
    }

    override fun getUiState(): Single<ContactsState> = Single.just(stateRelay.value)
    /**
     * Reports loading while the current value still equals the initial model under ==, so the
     * result depends on ContactsState equality.
     */
    override fun isLoading(): Boolean = stateRelay.value == model
}
