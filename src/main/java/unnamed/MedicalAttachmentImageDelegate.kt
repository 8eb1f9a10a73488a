package unnamed

import ru.syrivel.lk.glide.GlideUrlBuilder

/**
 * What the medical attachment's image preview loads with: [urlResolver] makes the attachment's API
 * URL absolute, [repository] signs it for Glide with the session token.
 */
class MedicalAttachmentImageDelegate(
    val urlResolver: ApiUrlBuilder,
    val repository: GlideUrlBuilder
)
