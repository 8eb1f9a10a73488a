/*
 * Carries a support request's email, message, section name and attached files.
 */
package unnamed

import java.io.File

class SupportRequest(
    val email: String,
    val message: String,
    val sectionName: String,
    val fileList: List<File>
)
