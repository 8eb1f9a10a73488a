/*
 * Routes toggles of the PIN-code and fingerprint switch cells. invoke reads the switch type's
 * ordinal and the cell's current checked state, then either navigates or calls the view model. A
 * checked cell leads to turning the feature off, and an unchecked cell leads to setting it up.
 */
package ru.syrivel.lk.settings.view

import io.reactivex.internal.observers.CallbackCompletableObserver

import renrerel.kotlin.common.DO_NOTHING

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.pincode.create.view.CreatePinCodeArguments
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintArguments

import unnamed.ActionRunnable2
import unnamed.currentFragment
import unnamed.doOnBackStackChanged
import unnamed.BundleFactory
import unnamed.ErrorConsumer3
import unnamed.SettingsMenuSwitchCell
import unnamed.ValueFunction
import unnamed.ViewUtils

internal class SettingsFragmentCellsAdapter4(o: Any) : FunctionReferenceImpl(
	1, o, SettingsFragment::class.java, "handleMenuCellCheck",
	"handleMenuCellCheck(Lru/syrivel/lk/settings/model/cells/menu/SettingsMenuSwitchCell;)V", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(y: Any?): Unit {
		val cell = y as SettingsMenuSwitchCell
		val fragment = this.receiver as SettingsFragment
		// Branching on the ordinal ties the behaviour to the declaration order of the switch-type
		// enum. Any ordinal other than 0 or 1 falls into the empty else branch and is ignored.
		val position = cell.switchType.ordinal
		val isChecked = cell.isChecked
		// 0 is the PIN code switch, 1 is the fingerprint switch
		when (position) {
			0 -> {
				if (isChecked) {
					val controller = ViewUtils.findNavController(fragment)
					if (controller != null) {
						controller.navigate(ru.avapeter.selfservice.R.id.action_home_to_disable_pin, null, null, null)
					}
				} else {
					val model = fragment.viewModel
					// Before going to PIN creation, the getErrorState completable runs on io with
					// no-op callbacks, and its observer is handed to the view model's
					// untilCleared.
					val completable = model.listCellsBuilder.host.getErrorState()
						.subscribeOn(model.schedulers.io())
					val first = ActionRunnable2(1, DO_NOTHING)
					val second = ErrorConsumer3(5)
					val observer = CallbackCompletableObserver(second, first)
					completable.subscribe(observer)
					model.untilCleared(observer)
					val source = AnalyticsEventsFactory.PinCodeActivationSource.FROM_SETTINGS
					val arguments = CreatePinCodeArguments(source)
					val host = ViewUtils.findNavHostProvider(fragment)
					if (host != null) {
						// A back-stack-change callback bound to
						// SettingsFragmentOpenPinCodeFragmentInlined1 is attached to the host's
						// current fragment before navigating. Without a host or a current fragment
						// this step is skipped, but navigation still goes ahead.
						val current = host.currentFragment()
						if (current != null) {
							current.doOnBackStackChanged(
								SettingsFragmentOpenPinCodeFragmentInlined1(current)::currentValue
							)
						}
					}
					val controller = ViewUtils.findNavController(fragment)
					if (controller != null) {
						controller.navigate(
							ru.avapeter.selfservice.R.id.action_home_to_create_pin,
							BundleFactory.bundleOf(Pair("CreatePinCodeFragment_ARG_KEY", arguments)),
							null, null
						)
					}
				}
			}
			1 -> {
				if (isChecked) {
					// A checked fingerprint switch is turned off directly through the view model,
					// with no navigation.
					fragment.viewModel.disableFingerprint()
				} else {
					val source = AnalyticsEventsFactory.FingerprintActivationsSource.FROM_SETTINGS
					val arguments = AddFingerprintArguments(source)
					// An unchecked switch opens the add-fingerprint screen with FROM_SETTINGS as
					// the source. Without a nav controller the toggle is dropped silently.
					val controller = ViewUtils.findNavController(fragment)
					if (controller != null) {
						controller.navigate(
							ru.avapeter.selfservice.R.id.action_home_to_add_fingerprint,
							BundleFactory.bundleOf(Pair("AddFingerprintFragment_ARG_KEY", arguments)),
							null, null
						)
					}
				}
			}
			else -> {
			}
		}
    }
}
