/*
 * Builds Glide image request URLs with a User-Agent header, and optionally a Bearer Authorization
 * header. buildWithToken reads the stored tokens on the referralSource scheduler, switches to
 * appointmentSource, and passes the access token to the private buildUrl overload. The public
 * buildUrl adds only the User-Agent.
 */
package ru.syrivel.lk.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import unnamed.Single
import unnamed.AppointmentSourceProvider
import unnamed.AuthTokens2
import unnamed.UserAgentBuilder
import unnamed.ViewStateStore

class GlideUrlBuilder(
    private val userAgentBuilder: UserAgentBuilder,
    private val userAuthStorage: ViewStateStore,
    private val schedulers: AppointmentSourceProvider
) {

    /**
     * Nothing runs until the Single is subscribed, and an error from preferences reaches the
     * subscriber without building a URL.
     */
    fun buildWithToken(url: String): Single<GlideUrl> =
        userAuthStorage.preferences
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .map(AuthTokens2::accessToken)
            .map { accessToken -> buildUrl(url = url, accessToken = accessToken) }

    fun buildUrl(url: String): GlideUrl {
        val headers = LazyHeaders.Builder()
            .apply { addHeader("User-Agent", userAgentBuilder.buildUserAgent()) }
            .build()
        return GlideUrl(url, headers)
    }

    private fun buildUrl(url: String, accessToken: String): GlideUrl {
        // The token is inserted as given, so a token of abc gives the header value Bearer abc.
        val headers = LazyHeaders.Builder()
            .apply { addHeader("User-Agent", userAgentBuilder.buildUserAgent()) }
            .apply { addHeader("Authorization", "Bearer $accessToken") }
            .build()
        return GlideUrl(url, headers)
    }

}
