/*
 * A list item that carries an error message and returns a layout resource from count().
 */
package unnamed

import ru.avapeter.selfservice.R

class NextPageErrorItem(val errorMessage: String) : Countable {

    override fun count(): Int = R.layout.cell_next_page_error
}
