/*
 * Load-more row: constant tag value and a loyalty-program layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

class LoadMoreCell : ValueProvider<Any> {

    override fun provideValue() = tag

    override fun count() = R.layout.cell_loyalty_program_list_more

    private val tag = "loyalty_program_load_more"
}
