package unnamed

import ru.avapeter.selfservice.R
import unnamed.EcoStep.FaqQuestion

/**
 * The FAQ cell of an eco step: id is the step title the expand/collapse callbacks report,
 * questions are the step's FAQ entries, one expandable item each.
 */
class FaqCellHolder(
    val id: String,
    val questions: List<FaqQuestion>
) : Countable {

    override fun count(): Int {
        return R.layout.cell_eco_step_faq
    }
}
