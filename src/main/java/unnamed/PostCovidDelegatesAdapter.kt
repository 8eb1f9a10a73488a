/*
 * Builds the post-COVID questionnaire list adapter on an ItemsAdapter that diffs items with
 * ItemDiffCallback. It registers four cell delegates, and each receives only the screen callbacks
 * it uses. Callbacks that take a PointsGroup are wrapped as ValueFunction before they are passed
 * on. Plain () -> Unit callbacks go through unchanged.
 */
package unnamed

import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidInfoCellDelegate
import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidCommonHealthStepCellDelegate
import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidMultiAnswerCellDelegate
import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidResultCellDelegate

class PostCovidDelegatesAdapter(
    select3MonthCheckout: (PostCovidInfoAnswer) -> Unit,
    selectAnswer: (PointsGroup) -> Unit,
    unselectAnswer: (PointsGroup) -> Unit,
    skipChoose: () -> Unit,
    isSelectedAnswer: (PointsGroup) -> Boolean,
    chooseAndContinue: (PointsGroup) -> Unit,
    continueWithoutChooseButton: () -> Unit,
    actionAppointment: () -> Unit,
    actionGeneralRecommendation: () -> Unit,
    tryAgain: () -> Unit
) : ItemsAdapter(
    ItemDiffCallback()
) {

    /**
     * Registration happens once, in the constructor, so every delegate holds the lambdas given
     * when the adapter was created.
     */
    init {
        addDelegate(PostCovidInfoCellDelegate(select3MonthCheckout))
        addDelegate(PostCovidResultCellDelegate(actionAppointment, actionGeneralRecommendation, tryAgain))
        // Select, unselect and isSelected checks all go to the multi-answer cell, which also takes
        // the skip action.
        addDelegate(
            PostCovidMultiAnswerCellDelegate(skipChoose, valueFunction(selectAnswer), valueFunction(unselectAnswer), valueFunction(isSelectedAnswer))
        )
        addDelegate(
            PostCovidCommonHealthStepCellDelegate(
                continueWithoutChooseButton, valueFunction(chooseAndContinue)
            )
        )
    }
}

/** The delegates take their answer callbacks as ValueFunction. */
private fun <P, R> valueFunction(function: (P) -> R) = object : ValueFunction<P, R> {
    // Forwards the single argument to the wrapped lambda and returns its result unchanged, for
    // example the Boolean from isSelectedAnswer.
    override fun invoke(p1: P): R = function(p1)
}
