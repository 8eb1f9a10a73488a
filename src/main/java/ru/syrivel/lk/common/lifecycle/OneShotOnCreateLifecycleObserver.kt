/*
 * Runs an action once at the owner's onCreate, unregistering itself first so it cannot repeat.
 */
package ru.syrivel.lk.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

import androidx.lifecycle.LifecycleOwner

class OneShotOnCreateLifecycleObserver(private val action: () -> Unit) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        action()
    }
}
