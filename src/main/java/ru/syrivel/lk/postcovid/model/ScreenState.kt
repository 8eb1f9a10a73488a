package ru.syrivel.lk.postcovid.model

import unnamed.Countable
import unnamed.PostcovidResult

/**
 * The post-covid test's screen (PostCovidFragment, PostcovidStepsViewModel): the instruction, one of the steps
 * (its number and the count of steps), or the result; each with the cells it shows. Not unnamed.ScreenState, the
 * add-card flow's state of that name.
 */
sealed class ScreenState(val items: List<Countable>) {

    class Loading(items: List<Countable>) : ScreenState(items)

    sealed class StepScreen(val current: Int, val total: Int, items: List<Countable>) : ScreenState(items) {
        class FactorsStep(total: Int, items: List<Countable>) : StepScreen(1, total, items)
        class CommonHealthStep1(total: Int, items: List<Countable>) : StepScreen(2, total, items)
        class CommonHealthStep2(total: Int, items: List<Countable>) : StepScreen(3, total, items)
        class CommonHealthStep3(total: Int, items: List<Countable>) : StepScreen(4, total, items)
        class CommonHealthStep4(total: Int, items: List<Countable>) : StepScreen(5, total, items)
        class CommonHealthStep5(total: Int, items: List<Countable>) : StepScreen(6, total, items)
        class SymptomsStep(total: Int, items: List<Countable>) : StepScreen(7, total, items)
        class GynecologyStep(total: Int, items: List<Countable>) : StepScreen(8, total, items)
    }

    class ResultScreen(val result: PostcovidResult, items: List<Countable>) : ScreenState(items)
}
