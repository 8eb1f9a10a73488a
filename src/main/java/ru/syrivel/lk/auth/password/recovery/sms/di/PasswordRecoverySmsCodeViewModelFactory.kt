/*
 * Builds the view model for the password recovery SMS code dialog. On each call it reads
 * PasswordRecoverySmsCodeDialogArguments from the fragment's argument bundle. It wraps the id in
 * EhrId when one is present and takes one value from each of five providers. It then passes
 * everything to PasswordRecoverySmsCodeViewModel. The fragment's arguments must already hold that
 * parcelable under "_ARG_KEY" when invoke runs.
 */
package ru.syrivel.lk.auth.password.recovery.sms.di

import android.os.Parcelable

import kotlin.LazyThreadSafetyMode

import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogArguments
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

import unnamed.AppointmentSourceProvider
import unnamed.SubmitSmsCodeUseCase
import unnamed.EventTracker
import unnamed.InjectionParameters
import unnamed.ResourceProvider
import unnamed.ScreenHolder
import unnamed.Provider3
import unnamed.TokenRetriever
import unnamed.ValueFunction

internal class PasswordRecoverySmsCodeViewModelFactory(
    private val sessionProvider: Provider3<AppointmentSourceProvider>,
    private val profileProvider: Provider3<ResourceProvider>,
    private val phoneProvider: Provider3<SubmitSmsCodeUseCase>,
    private val ehrProvider: Provider3<ScreenHolder>,
    private val argumentsProvider: Provider3<EventTracker>,
    private val fragment: PasswordRecoverySmsCodeDialogFragment
) : ValueFunction<InjectionParameters, PasswordRecoverySmsCodeViewModel> {
    /**
     * The injection parameters are not used, and all inputs come from the fragment and the
     * providers.
     */
    override fun invoke(it: InjectionParameters): PasswordRecoverySmsCodeViewModel {
        // Dialog arguments are stored in the fragment's bundle under the argument key
        val arguments = lazy(LazyThreadSafetyMode.NONE) {
            // The lazy block runs at once because its value is read straight away, so NONE only
            // skips locking.
            val bundle = fragment.arguments
            // A fragment without a bundle yields null here. requireNotNull then turns that into an
            // IllegalArgumentException.
            val parcelable: Parcelable? = if (bundle != null) {
                TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
            } else {
                null
            }
            // A parcelable of another type passes this check but fails the cast below with a
            // ClassCastException.
            requireNotNull(parcelable) {
                PasswordRecoverySmsCodeDialogArguments::class.java.name + " not found in bundle"
            }
        }.value as PasswordRecoverySmsCodeDialogArguments

        val session = sessionProvider.get()
        // A null id gives a null ehrId. Otherwise the raw id goes through EhrId's constructor.
        val ehrId = arguments.id?.let(::EhrId)
        val sentDate = arguments.sentDate
        val profile = profileProvider.get()
        val phoneNumber = arguments.phoneNumber
        val phone = phoneProvider.get()
        val ehr = ehrProvider.get()
        val smsSender = argumentsProvider.get()

        // Argument order follows the view model's constructor, not the order the values were
        // fetched.
        return PasswordRecoverySmsCodeViewModel(
            ehr,
            profile,
            sentDate,
            ehrId,
            phoneNumber,
            session,
            phone,
            smsSender
        )
    }
}
