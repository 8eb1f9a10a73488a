package unnamed

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Calls onAppVersionLocked when the backend answers that this app version may no longer be used;
 * the response itself is passed on unchanged.
 *
 * No error code or status for the lock is named anywhere in the code, so the trigger is the plain
 * reading of the name: HTTP 426 Upgrade Required. The callback navigates, so it runs on the main thread.
 */
class AppVersionLockErrorInterceptor(
    val gson: Gson,
    private val onAppVersionLocked: () -> Unit,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HTTP_UPGRADE_REQUIRED) Handler(Looper.getMainLooper()).post { onAppVersionLocked() }
        return response
    }

    private companion object {
        const val HTTP_UPGRADE_REQUIRED = 426
    }
}
