/*
 * Implements VoxAuthGateway with RxJava singles. Login wraps a subscribe callback in SingleCreate.
 * Credential lookup and file upload share one chain: fetch from clientSource subscribed on the
 * referral scheduler, observe on the appointment scheduler, then flatMap through a mapper given
 * this repository and the call's arguments.
 */
package unnamed

import com.melbevex.sdk.client.IClient

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap

import java.io.File

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

import ru.syrivel.lk.data.telemed.api.service.VoxApiService

class VoxAuthRepository(
    val voxApiService: VoxApiService,
    val clientSource: ScheduleGatewayWrapper,
    val schedulers: AppointmentSourceProvider,
    val voxClient: IClient
) : VoxAuthGateway {

    /**
     * SingleCreate runs VoxLoginOnSubscribe for each subscriber, so nothing happens until
     * subscription.
     */
    override fun login(username: String, password: String): Single<LoginAction> =
        SingleCreate(VoxLoginOnSubscribe(this, username, password))

    override fun getVoxCredentials(login: String): Single<LoginResult> =
        SingleFlatMap(
            clientSource.getScheduleDates()
                .subscribeOn(schedulers.getReferralSource())
                .observeOn(schedulers.getAppointmentSource()),
            CredentialsMapper(this, login)
        )

    override fun requestPasswordRecovery(password: String, filePath: String): Single<AppointmentTypesState> {
        val file = File(filePath)
        val mimeType: String? = MediaFileUtils.getMimeType(file.getPath())
        // The multipart part is built eagerly on every call, before any subscription.
        return MultipartBody.Part.create(
            Headers.Builder()
                .addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=\"" + file.getName().replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22") + "\"")
                .build(), FileRequestBody(
                file, (mimeType ?: "none").toMediaTypeOrNull()
            )
        ).let {
            // FileUploadMapper receives the password and the built part only after the fetch
            // emits.
            SingleFlatMap(
                clientSource.getScheduleDates()
                    .subscribeOn(schedulers.getReferralSource())
                    .observeOn(schedulers.getAppointmentSource()),
                FileUploadMapper(this, password, it) as Function<ContactsState, SingleSource<AppointmentTypesState>>
            )
        }
    }
}
