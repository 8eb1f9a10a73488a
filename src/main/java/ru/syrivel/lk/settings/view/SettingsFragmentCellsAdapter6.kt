/*
 * This bound callback takes no arguments and serves the profile retry action. Calling currentValue
 * sets the fragment view model's loading flag to false and returns Unit.
 */
package ru.syrivel.lk.settings.view

import unnamed.ResultSupplier

internal class SettingsFragmentCellsAdapter6(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
	0,
	receiver,
	SettingsFragment :: class.java,
	"handleOnProfileRetryClick",
	"handleOnProfileRetryClick()V",
	0
), ResultSupplier<Any?>
{
	public override fun currentValue(): Any?
	{ 
		val fragment = this.receiver as SettingsFragment
		fragment.viewModel.setLoading(false)
		return Unit
	}
}
