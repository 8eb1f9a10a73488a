package ru.syrivel.lk.common.activity.results

import kotlin.reflect.KProperty
import unnamed.Mvxrp1PhFB9ZUrN
import unnamed.XBLGwgciN2WzP4DaTBBKN
import unnamed.bWRFprpp0wkPhku6I04sxxK7kK
import unnamed.veoA3ErLyifqjR2

// Registers the contract on the owner right away; the object handed out as L is only built on first access.
abstract class ActivityResultDelegate<L, I, O>(owner: Mvxrp1PhFB9ZUrN, contract: veoA3ErLyifqjR2<I, O>, onResult: bWRFprpp0wkPhku6I04sxxK7kK<O>) {

    val launcher: XBLGwgciN2WzP4DaTBBKN<I> = owner.A4nX1bliVOu5tt3JaUwef6k(onResult, contract)
    /**
     * createResultLauncher runs once, on the first property read, and every later read returns
     * that same L.
     */
    val lazyLauncher: Lazy<L> = lazy(::createResultLauncher)

    abstract fun createResultLauncher(): L

    operator fun getValue(t: Any, property: KProperty<*>): L = lazyLauncher.value
}
