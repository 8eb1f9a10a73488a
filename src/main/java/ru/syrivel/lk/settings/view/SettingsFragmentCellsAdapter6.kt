package ru.syrivel.lk.settings.view

import unnamed.ResultSupplier
import unnamed.UnitValue

internal class SettingsFragmentCellsAdapter6(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
	0,
	receiver,
	SettingsFragment :: class.java,
	"handleOnProfileRetryClick",
	"handleOnProfileRetryClick()V",
	0
), ResultSupplier
{
	// Profile retry click passes false to the view model's setLoading, then returns Unit.
	public override fun currentValue(): Any?
	{ 
		val fragment = this.receiver as SettingsFragment
		fragment.viewModel().setLoading(false)
		return UnitValue.INSTANCE
	}
}
