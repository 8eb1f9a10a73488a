package ru.syrivel.lk.appointments.make.time.view.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/** The time step's adapter registers its delegates with add(...). */
internal fun <T> AdapterDelegatesManager<T>.add(delegate: AdapterDelegate<T>): AdapterDelegatesManager<T> = addDelegate(delegate)
