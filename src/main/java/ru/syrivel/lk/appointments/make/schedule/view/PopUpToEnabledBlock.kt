package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.Lambda

import unnamed.ToggleState2
import unnamed.ValueFunction

/**
 * Pop-up-to options block: turns the enabled flag on.
 */
internal object PopUpToEnabledBlock : Lambda<Any>(1), ValueFunction<Any?, Any> {

    /**
     * A single shared instance, so NavOptionsBlock reuses it; null input throws.
     */
    override fun invoke(value: Any?): Any {
        (value as ToggleState2?)!!.enabled = true
        return Unit
    }
}
