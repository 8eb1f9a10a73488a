/*
 * A cell whose count() returns its layout resource and that carries one image resource.
 */
package unnamed

import ru.avapeter.selfservice.R

class PostCovidInfoItem : CellItem {

    override fun count(): Int = R.layout.cell_postcovid_info

    val imageResId = R.drawable.img_postcovid_info

}
