/*
 * Acts as a no-argument click action that passes the step's payload to the delegate's
 * positiveClickListener, which is read at each invoke.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import unnamed.HealthStepData

internal class PostCovidCommonHealthStepPositiveAction(
    private val delegate: PostCovidCommonHealthStepCellDelegate,
    private val step: HealthStepData
) : () -> Unit {

    override fun invoke() {
        delegate.positiveClickListener.invoke(step.payload)
    }
}
