/*
 * Supplies the screen's DepartmentInfoArguments on demand by reading them from the info fragment's
 * argument bundle under "_ARG_KEY". It throws IllegalArgumentException if the bundle is missing or
 * the value read from it is null.
 */
package ru.syrivel.lk.departments.info.di

import androidx.fragment.app.Fragment

import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.departments.info.view.DepartmentInfoFragment

import unnamed.TokenRetriever

class DepartmentInfoArgsProvider(
    private val fragment: Fragment,
    private val infoFragment: DepartmentInfoFragment,
) : () -> DepartmentInfoArguments {

    override fun invoke(): DepartmentInfoArguments {
        // The bundle comes from infoFragment, but readParcelable is given fragment; the two
        // constructor parameters may refer to different fragments.
        return infoFragment
            .arguments
            ?.let { bundle ->
                TokenRetriever.readParcelable<DepartmentInfoArguments>(fragment, "_ARG_KEY", bundle)
            }
            ?: throw IllegalArgumentException("${DepartmentInfoArguments::class.java.name} not found in bundle")
    }

}
