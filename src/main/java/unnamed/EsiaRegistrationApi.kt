package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import java.net.URL

import ru.syrivel.lk.data.auth.registration.esia.api.services.EsiaApiService

class EsiaRegistrationApi(
    val apiService: EsiaApiService,
    val urlProvider: MoshiBased4s,
    val configProvider: SettingsHolder,
    val schedulerProvider: MoshiBased4SchedulerProvider
) : RegistrationApi {

    override fun loadSession(): SingleFlatMap<*, String> {
        // The path resolves against baseUrl: a base path ending in api/ gives
        // api/registration/esia, while one ending in api with no slash drops that segment.
        val redirectLink = URL(schedulerProvider.getSettings().baseUrl, "registration/esia")
        val authorizationUrl = apiService.getAuthorizationUrl(redirectLink.toString())
        return SingleFlatMap(
            SingleMap(authorizationUrl, TaskDispatcher(2, urlProvider)),
            AuthorizationUrlFlatMapper
        )
    }

    override fun sendRegistrationRequest(session: String): SingleFlatMap<*, UserInfo> =
        SingleFlatMap(
            SingleMap(apiService.sendRegistrationRequest(session), ActionHandler2(5, configProvider)),
            RegistrationResponseFlatMapper
        )
}
