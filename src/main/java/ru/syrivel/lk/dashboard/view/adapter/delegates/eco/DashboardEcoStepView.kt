/*
 * A ConstraintLayout that reports its own class name to accessibility services and, through setup,
 * takes the model status's name as its content description.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.eco

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoModel

class DashboardEcoStepView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    override fun getAccessibilityClassName(): CharSequence {
        return DashboardEcoStepView::class.simpleName as CharSequence
    }

    fun setup(model: EcoModel) {
        contentDescription = model.status.name
    }
}
