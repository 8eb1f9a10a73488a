package ru.syrivel.lk.settings.view

import unnamed.ToolbarConfig
import unnamed.UnitValue
import unnamed.ValueFunction

/**
 * Stateless toolbar setup that only makes the back button visible.
 */
internal object SettingsFragmentOnViewCreated1 : kotlin.jvm.internal.Lambda<Any?>(1), ValueFunction {
	public override fun invoke(p1: Any?): Any? {
		(p1 as ToolbarConfig).setBackVisible(true)
		return UnitValue.INSTANCE
	}
}
