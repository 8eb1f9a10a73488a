/*
 * Switches the selected EHR. invoke unwraps the EhrId to its raw value and calls setSelectedEhrId
 * on the view model's use case inside a Completable that runs on the io scheduler.
 */
package ru.syrivel.lk.settings.view

import io.reactivex.Completable
import io.reactivex.internal.observers.CallbackCompletableObserver

import renrerel.kotlin.common.DO_NOTHING

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

import unnamed.ErrorConsumer
import unnamed.SwitchRunnable3
import unnamed.ValueFunction

internal class SettingsFragmentCellsAdapter3(o: Any) : FunctionReferenceImpl(
	1, o, SettingsFragment::class.java, "switchCurrentEhr", "switchCurrentEhr-gwqR4zY(J)V", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(y: Any?): Unit {
		val id = (y as EhrId).value
		val fragment = this.receiver as SettingsFragment
		val model = fragment.viewModel
		// If setSelectedEhrUseCase holds null, the action completes without selecting anything.
		val completable = Completable.fromAction { model.setSelectedEhrUseCase.value?.setSelectedEhrId(id) }
			.subscribeOn(model.schedulers.io())
		val first = SwitchRunnable3(2, DO_NOTHING)
		val second = ErrorConsumer(5)
		// CallbackCompletableObserver takes the error callback first and the completion action
		// second.
		completable.subscribe(CallbackCompletableObserver(second, first))
    }
}
