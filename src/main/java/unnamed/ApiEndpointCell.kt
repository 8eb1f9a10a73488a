/*
 * Holds one API endpoint's URL, name, enabled flag and optional description as a cell; count()
 * returns its layout resource id.
 */
package unnamed

import java.net.URL

import ru.avapeter.selfservice.R

class ApiEndpointCell (
        @JvmField val url: URL,
        val name: String,
        @JvmField val enabled: Boolean,
        val description: String?
) : CellItem {

    val layoutId = R.layout.cell_api_endpoint

    override fun count(): Int {
        return layoutId
    }
}
