package ru.syrivel.lk.fullscreenstories.screen.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Where the story booking's patient load publishes its result; [value] is the live data the
 * screen observes. A null initial value is not published.
 */
internal class StoryPatientsHolder<T>(initial: T) {
    private val liveData = MutableLiveData<T>().apply { if (initial != null) value = initial }

    val value: LiveData<T> get() = liveData

    fun publish(result: T) {
        liveData.value = result
    }
}
