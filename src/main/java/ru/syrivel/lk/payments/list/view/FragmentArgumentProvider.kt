/*
 * Reads, on each request, the argument stored under "_ARG_KEY" from the source fragment's
 * arguments, on behalf of the target fragment.
 */
package ru.syrivel.lk.payments.list.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class FragmentArgumentProvider(private val target: Fragment, private val source: Fragment) : Lambda<Any?>(0), ResultSupplier<Any?> {


    override fun currentValue(): Any? {
        // Yields null when the source fragment has no arguments bundle.
        return source.arguments?.let { arguments: Bundle ->
            TokenRetriever.getParcelableArgument(target, "_ARG_KEY", arguments)
        }
    }

}
