package ru.syrivel.lk.common.activity.results

import kotlin.reflect.KProperty
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

// Registers the contract on the owner right away; the object handed out as L is only built on first access.
abstract class ActivityResultDelegate<L, I, O>(owner: ActivityResultCaller, contract: ActivityResultContract<I, O>, onResult: ActivityResultCallback<O>) {

    val launcher: ActivityResultLauncher<I> = owner.registerForActivityResult(contract, onResult)
    /**
     * createResultLauncher runs once, on the first property read, and every later read returns
     * that same L.
     */
    val lazyLauncher: Lazy<L> = lazy(::createResultLauncher)

    abstract fun createResultLauncher(): L

    operator fun getValue(t: Any, property: KProperty<*>): L = lazyLauncher.value
}
