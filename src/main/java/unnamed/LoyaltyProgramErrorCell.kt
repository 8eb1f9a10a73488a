/*
 * Error cell of the loyalty list: count() gives its layout id and provideValue() gives a fixed
 * tag.
 */
package unnamed

import ru.avapeter.selfservice.R

class LoyaltyProgramErrorCell : ValueProvider<Any> {
  override fun count(): Int = layoutId
  val layoutId = R.layout.cell_loyalty_program_list_error
  val tag = "loyalty_program_error"

  override fun provideValue(): Any {
    return tag
  }
}
