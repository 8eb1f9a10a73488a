package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Asks the call service for the room's login (as FileUploadMapper sends a file: the slug as a query
 * parameter on the service's api address) and maps the reply with BannerResultMapper's login case:
 * a LoginResult.Success with all three parts, LoginResult.Empty otherwise. The reply comes on the
 * second scheduler. The call's path is not known from the code; it is named after the call.
 */
class CredentialsMapper(
    private val repository: VoxAuthRepository,
    private val slug: String
) : Function<ContactsState, SingleSource<LoginResult>> {

    override fun apply(serviceInfo: ContactsState): SingleSource<LoginResult> {
        val endpoint = VoxSettingsModel.DEFAULT.api + "/credentials?slug=" + slug
        return repository.voxApiService.getVoxCredentials(endpoint)
            .subscribeOn(repository.schedulers.referralSource)
            .observeOn(repository.schedulers.appointmentSource)
            .map(BannerResultMapper(1)) as Single<LoginResult>
    }
}
