/*
 * Supplies the screen's Parcelable arguments on demand. It reads the owner fragment's bundle under
 * the key _ARG_KEY via getParcelableArgument and throws IllegalArgumentException when there is no
 * bundle or the lookup yields null.
 */
package ru.syrivel.lk.referrals.operationdoctors.di

import android.os.Parcelable
import androidx.fragment.app.Fragment

import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments
import ru.syrivel.lk.referrals.operationdoctors.view.OperationDoctorsFragment

import unnamed.getParcelableArgument

internal class ArgumentsSupplier(
    private val fragment: Fragment,
    private val ownerFragment: OperationDoctorsFragment,
) : () -> Parcelable {

    override fun invoke(): Parcelable =
        ownerFragment.arguments?.let { getParcelableArgument(fragment, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${OperationDoctorsArguments::class.java.name} not found in bundle")
}
