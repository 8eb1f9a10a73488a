/*
 * Scrolls the SettingsFragment's RecyclerView back to its first position. Each step is null-safe,
 * so a missing view, list or layout manager makes this a no-op.
 */
package ru.syrivel.lk.settings.view

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ResultSupplier

internal class SettingsFragmentSetCells1(private val fragment: SettingsFragment) : kotlin.jvm.internal.Lambda<Any?>(
	0
), ResultSupplier<Any?>
{
	public override fun currentValue(): Any? { fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager?.scrollToPosition(0)
		return Unit
	}
}
