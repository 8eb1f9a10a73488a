package ru.syrivel.lk.fullscreenstories.screen.view

import io.reactivex.functions.Consumer

/** Publishes the loaded patients to the holder the screen observes ([id] is the screen's call site number). */
internal class StoryPatientsConsumer<T>(val id: Int, private val holder: StoryPatientsHolder<in T>) : Consumer<T> {
    override fun accept(patients: T) = holder.publish(patients)
}
