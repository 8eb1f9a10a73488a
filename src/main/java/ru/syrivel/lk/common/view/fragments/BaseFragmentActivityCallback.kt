/*
 * Runs an action once, when the observed lifecycle reaches created. BaseFragment adds it to its
 * activity's lifecycle so that onHostAttached runs, even if that activity is already created.
 */
package ru.syrivel.lk.common.view.fragments

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BaseFragmentActivityCallback : DefaultLifecycleObserver {

    private val action: () -> Unit
    constructor(action: () -> Unit) {
        this.action = action
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The observer is removed before the action runs, so the action is never repeated.
        owner.lifecycle.removeObserver(this)
        action()
    }

    override fun onDestroy(owner: LifecycleOwner) { super.onDestroy(owner) }

    override fun onPause(owner: LifecycleOwner) { super.onPause(owner) }

    override fun onResume(owner: LifecycleOwner) { super.onResume(owner) }

    override fun onStart(owner: LifecycleOwner) { super.onStart(owner) }

    override fun onStop(owner: LifecycleOwner) { super.onStop(owner) }
}
