package ru.syrivel.lk.fullscreenstories.screen.view

import io.reactivex.functions.Consumer
import unnamed.CoreUtils

/**
 * A failed patient load is logged and published as no patients, so the picker still offers the
 * other-adult/child rows ([id] is the screen's call site number).
 */
internal class StoryPatientsErrorConsumer(val id: Int, private val holder: StoryPatientsHolder<in List<Nothing>>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        CoreUtils.logThrowable(null, error)
        holder.publish(emptyList())
    }
}
