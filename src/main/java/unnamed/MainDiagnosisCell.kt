/*
 * List cell with a caption, a body and contact info. Its caption serves as both its id and its
 * provided value.
 */
package unnamed

import unnamed.PlainTextCaptionWithBodyCell2 as PlainTextCaptionWithBodyCell

data class MainDiagnosisCell(
    override val caption: String,
    override val content: String,
    val diagnosisInfo: ContactInfo
): PlainTextCaptionWithBodyCell(caption, content),
    AdapterItem {
    val id: String = caption

    override fun provideValue() = id
}
