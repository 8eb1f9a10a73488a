/*
 * Builds the Rx registration chains. loadSession asks the service for an authorization URL for the
 * redirect link, then maps and flattens it into a String. sendRegistrationRequest sends the
 * session, then maps and flattens the response into Outcome3.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import java.net.URL

import ru.syrivel.lk.data.auth.registration.esia.api.services.EsiaApiService

class EsiaRegistrationApi(
    val apiService: EsiaApiService,
    val urlProvider: EsiaAuthorizationUrlMapper,
    val configProvider: EsiaErrorMapper,
    val schedulerProvider: SettingsHolder
) : RegistrationApi {

    override fun loadSession(): SingleFlatMap<*, String> {
        // The relative spec resolves against the base URL: with a trailing slash it is appended,
        // and without one it replaces the last path segment.
        val redirectLink = URL(schedulerProvider.settings.url, "registration/esia")
        val authorizationUrl = apiService.getAuthorizationUrl(redirectLink.toString())
        return SingleFlatMap(
            SingleMap(authorizationUrl, TaskDispatcher(2, urlProvider)),
            AuthorizationUrlFlatMapper
        )
    }

    override fun sendRegistrationRequest(session: String): SingleFlatMap<*, Outcome3> =
        SingleFlatMap(
            SingleMap(apiService.sendRegistrationRequest(session), ActionHandler2(5, configProvider)),
            RegistrationResponseFlatMapper
        )
}
