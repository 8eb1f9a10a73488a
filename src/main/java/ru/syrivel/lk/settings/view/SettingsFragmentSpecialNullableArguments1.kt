/*
 * Reads an argument on demand. It returns null when the owner fragment has no arguments bundle;
 * otherwise it passes that bundle, the target fragment and the "_ARG_KEY" key to
 * TokenRetriever.getParcelableArgument.
 */
package ru.syrivel.lk.settings.view

import androidx.fragment.app.Fragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class SettingsFragmentSpecialNullableArguments1(private val target: Fragment, private val owner: Fragment) :
	kotlin.jvm.internal.Lambda<Any?>(0), ResultSupplier<Any?>
{
	public override fun currentValue(): Any? { return owner.arguments?.let { TokenRetriever.getParcelableArgument(target, "_ARG_KEY", it) }
	}
}
