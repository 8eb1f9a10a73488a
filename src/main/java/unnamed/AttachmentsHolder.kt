package unnamed

import java.io.File

/**
 * The files attached to a form. A new list is assigned on every change, so a list already handed
 * out never changes.
 */
class AttachmentsHolder {
    @JvmField
    var files: List<File> = emptyList()
}
