/*
 * Supplies the creation screen's Parcelable arguments on demand. It looks up the "_ARG_KEY" entry
 * of createPinCodeFragment's bundle through getParcelableArgument and also passes in the other
 * fragment.
 */
package ru.syrivel.lk.pincode.create.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.pincode.create.view.CreatePinCodeArguments
import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment

import unnamed.ResultSupplier
import unnamed.getParcelableArgument

class PinCodeArgsProvider(
    private val fragment: Fragment,
    private val createPinCodeFragment: CreatePinCodeFragment
) : ResultSupplier<Parcelable> {

    override fun currentValue(): Parcelable {
        // Throws IllegalArgumentException naming CreatePinCodeArguments when the bundle is absent
        // or the lookup yields null.
        return requireNotNull(
            createPinCodeFragment.arguments?.let { bundle ->
                getParcelableArgument(
                    fragment,
                    "_ARG_KEY",
                    bundle
                )
            }
        ) { CreatePinCodeArguments::class.java.name + " not found in bundle" }
    }

}
