package unnamed

import java.net.URL

import ru.avapeter.selfservice.R

class ApiEndpointCell (
        val url: URL,
        val name: String,
        val enabled: Boolean,
        val description: String?
) : CellItem {

    val layoutId = R.layout.cell_api_endpoint

    /**
     * Reports the layout resource id; description may be null.
     */
    override fun count(): Int {
        return layoutId
    }
}
