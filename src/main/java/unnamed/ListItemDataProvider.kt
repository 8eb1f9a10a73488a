package unnamed

import ru.syrivel.lk.glide.GlideUrlBuilder

/** The eco step image's loader role in StoriesGroupPage: the Glide URL builder (adds the session's token). */
typealias ListItemDataProvider = GlideUrlBuilder
