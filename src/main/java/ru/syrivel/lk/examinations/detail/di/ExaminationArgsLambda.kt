/*
 * Supplies the detail screen's ExaminationDetailArguments on demand by reading the detail
 * fragment's arguments bundle under the "_ARG_KEY" key.
 */
package ru.syrivel.lk.examinations.detail.di

import androidx.fragment.app.Fragment

import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import ru.syrivel.lk.examinations.detail.view.ExaminationDetailFragment

import unnamed.ResultSupplier
import unnamed.TokenRetriever
import unnamed.getParcelableArgument

class ExaminationArgsLambda(val fragment: Fragment, private val detailFragment: ExaminationDetailFragment) : ResultSupplier<Any> {

    override fun currentValue(): Any {
        val args = detailFragment.arguments
        // The elvis throw covers two cases: the fragment has no arguments bundle, or the lookup
        // finds no value under the key.
        return args?.let {
            getParcelableArgument<ExaminationDetailArguments>(fragment, "_ARG_KEY", it)
        } ?: throw IllegalArgumentException("${ExaminationDetailArguments::class.java.name} not found in bundle")
    }
}
