/*
 * A stateless singleton that turns on the Up button of the ActionBar it receives. Any other
 * argument type throws ClassCastException.
 */
package ru.syrivel.lk.settings.view

import androidx.appcompat.app.ActionBar

internal object SettingsFragmentOnViewCreated1 : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
	public override fun invoke(p1: Any?): Any? {
		(p1 as ActionBar).setDisplayHomeAsUpEnabled(true)
		return Unit
	}
}
