/*
 * An adapter item for an instruction sheet whose text doubles as the item id returned by
 * provideValue(), while count() returns the layout id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel

class InstructionSheetCell(
    val text: String,
    val model: TelemedInstructionsModel
    ) : AdapterItem {

    val itemId = text
    val layoutId = R.layout.cell_instruction_sheet

    override fun provideValue(): Any {
        return itemId as Any
    }

    override fun count(): Int {
        return layoutId
    }
}
