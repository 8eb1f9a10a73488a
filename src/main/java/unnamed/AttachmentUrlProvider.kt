package unnamed

import ru.syrivel.lk.glide.GlideUrlBuilder

class AttachmentUrlProvider(
  val urlBuilder: ApiUrlBuilder,
  val glide: GlideUrlBuilder
) {
  /** Builds the full URL of a medical record attachment. */
  fun getAttachmentUrl(attachmentId: Long): String {
    // The id is formatted as a decimal, e.g. 42 gives ".../attachments/42".
    val url: String = String.format("medical-record-attachment/medical-records/attachments/%1\$d", attachmentId)
    return urlBuilder.buildUrl(url)
  }
}
