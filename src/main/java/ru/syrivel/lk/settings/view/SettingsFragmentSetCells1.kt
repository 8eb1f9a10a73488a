package ru.syrivel.lk.settings.view

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ResultSupplier
import unnamed.UnitValue

internal class SettingsFragmentSetCells1(private val fragment: SettingsFragment) : kotlin.jvm.internal.Lambda<Any?>(
	0
), ResultSupplier
{
	// If the cached recycler view or its layout manager is absent, nothing happens.
	public override fun currentValue(): Any? { (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView?)?.layoutManager?.ll5PM87OqwCufrcHLz1SsZKCP(0)
		return UnitValue.INSTANCE
	}
}
