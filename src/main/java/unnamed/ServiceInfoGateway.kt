package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.serviceInfo.api.ServiceInfoApiService

/**
 * The service's contacts and settings (service-info; DependencyProvider3 case 2): secondSource loads
 * them and keeps them in the storage, firstSource gives the kept ones (empty defaults until a load
 * succeeds).
 */
class ServiceInfoGateway(
    private val apiService: ServiceInfoApiService,
    private val storage: ScheduleView,
    private val responseMapper: PaymentSettingsMapper
) : BannerSources {

    override val firstSource: Single<ContactsState> get() = storage.getUiState()

    /** An answer the mapper cannot read becomes an error, as the other gateways' empty Optionals do. */
    override val secondSource: Single<ContactsState>
        get() = apiService.getServiceInfo()
            .flatMap { response ->
                val contacts = responseMapper.adaptResponse(response).value
                if (contacts == null) Single.error(IllegalStateException("Optional value is null")) else Single.just(contacts)
            }
            .doOnSuccess { storage.setEventListener(it) }
}
