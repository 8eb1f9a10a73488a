package ru.syrivel.lk.contacts.view.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import unnamed.Countable

/** Registers a cell delegate with the adapter's delegates. */
internal fun AdapterDelegatesManager<List<Countable>>.add(delegate: AdapterDelegate<List<Countable>>) {
    addDelegate(delegate)
}
