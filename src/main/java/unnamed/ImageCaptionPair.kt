/*
 * Pairs a Glide URL builder with a date-time formatter and has no logic.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.glide.GlideUrlBuilder

class ImageCaptionPair(
	val image: GlideUrlBuilder,
	val caption: DateTimeFormatter
)
