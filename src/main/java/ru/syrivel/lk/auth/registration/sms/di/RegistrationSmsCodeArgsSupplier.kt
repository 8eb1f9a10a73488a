/*
 * Reads the SMS code dialog's parcelable arguments from the dialog fragment's bundle under
 * "_ARG_KEY" and exposes them through ResultSupplier. It throws rather than handing back null.
 */
package ru.syrivel.lk.auth.registration.sms.di

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogArguments
import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogFragment

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class RegistrationSmsCodeArgsSupplier(
    private val fragment: Fragment, private val dialogFragment: RegistrationSmsCodeDialogFragment
) : ResultSupplier<RegistrationSmsCodeDialogArguments?> {
    /**
     * The second let is not a safe call, so a missing bundle and a bundle without the argument
     * both reach the elvis and throw IllegalArgumentException. The nullable return type therefore
     * never actually yields null.
     */
    override fun currentValue(): RegistrationSmsCodeDialogArguments? = dialogFragment.arguments
        ?.let<Bundle, RegistrationSmsCodeDialogArguments?> { bundle ->
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle) as RegistrationSmsCodeDialogArguments?
        }.let<RegistrationSmsCodeDialogArguments?, RegistrationSmsCodeDialogArguments> { argument ->
            argument ?: throw IllegalArgumentException(
                RegistrationSmsCodeDialogArguments::class.java.name + " not found in bundle"
            )
        }
}
