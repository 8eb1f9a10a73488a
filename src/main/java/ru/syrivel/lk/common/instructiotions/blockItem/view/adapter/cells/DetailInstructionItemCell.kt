/*
 * Wraps one instruction point and its list position as an adapter cell; provideValue returns the
 * identifier built from the blocks' contents, and count returns the row layout resource.
 */
package ru.syrivel.lk.common.instructiotions.blockItem.view.adapter.cells

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsPointModel
import unnamed.ValueProvider

class DetailInstructionItemCell(
    val data: TelemedInstructionsPointModel,
    val position: Int
) : ValueProvider<Any> {
    // The joined contents of all blocks identify the cell
    val cellId = data.blocks.joinToString { it.content }

    val layoutId = R.layout.cell_detail_instruction_item

    override fun provideValue(): Any {
        return cellId
    }

    override fun count(): Int {
        return layoutId
    }
}
