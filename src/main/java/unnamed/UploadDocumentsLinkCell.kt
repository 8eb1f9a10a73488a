/*
 * List item for the upload documents link row, and count() returns its layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

class UploadDocumentsLinkCell : CellItem {
    val layoutId: Int = R.layout.cell_upload_documents_link

    override fun count(): Int = layoutId
}
