package ru.syrivel.lk.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

import unnamed.StateOwner

class OneShotOnCreateLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: StateOwner) {
        owner.lifecycle.addObserver(this)
        throw NullPointerException()
    }
}
