/*
 * Supplies the map arguments by reading the map fragment's bundle under a fixed key through
 * TokenRetriever. requireNotNull throws IllegalArgumentException when that bundle is missing or
 * the lookup yields null.
 */
package ru.syrivel.lk.map.di

import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments
import ru.syrivel.lk.map.view.DepartmentsFullScreenMapFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class FragmentArgumentsGetter(
    private val fragment: Fragment,
    private val mapFragment: DepartmentsFullScreenMapFragment,
) : ResultSupplier<Parcelable> {

    override fun currentValue(): Parcelable {
        val parcelable = mapFragment.arguments?.let { bundle ->
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
        }
        return requireNotNull(parcelable) {
            DepartmentsFullScreenMapArguments::class.java.name + " not found in bundle"
        }
    }
}
