/*
 * Supplies the SMS-code dialog's arguments by reading a parcelable stored under the "_ARG_KEY" key
 * of the dialog's arguments bundle.
 */
package ru.syrivel.lk.auth.password.change.sms.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogArguments
import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class PasswordChangeSmsCodeArgsGetter(
    fragment: PasswordChangeSmsCodeDialogFragment,
    private val dialogFragment: PasswordChangeSmsCodeDialogFragment
) : ResultSupplier<PasswordChangeSmsCodeDialogArguments> {

    private val fragment: Fragment = fragment

    /**
     * A missing bundle and a null lookup both fall through to the IllegalArgumentException; a
     * value of another type fails at the cast with ClassCastException instead.
     */
    override fun currentValue(): PasswordChangeSmsCodeDialogArguments {
        dialogFragment.arguments
            ?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) }
            ?.let { return it as PasswordChangeSmsCodeDialogArguments }

        throw IllegalArgumentException("${PasswordChangeSmsCodeDialogArguments::class.java.name} not found in bundle")
    }
}
