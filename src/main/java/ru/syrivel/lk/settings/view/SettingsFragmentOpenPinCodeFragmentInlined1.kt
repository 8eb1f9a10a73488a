/*
 * Makes the given fragment the target, with request code 0, of the first CreatePinCodeFragment in
 * its fragment manager. Nothing happens when the manager is null or no such fragment exists.
 */
package ru.syrivel.lk.settings.view

import androidx.fragment.app.Fragment
import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment
import unnamed.ResultSupplier

class SettingsFragmentOpenPinCodeFragmentInlined1(private val fragment: Fragment) :
	kotlin.jvm.internal.Lambda<Any?>(0), ResultSupplier<Any?> {
	public override fun currentValue(): Any? { 
		fragment.fragmentManager
			?.fragments
			?.firstOrNull { it is CreatePinCodeFragment }
			?.setTargetFragment(fragment, 0)
		return Unit
	}
}
