package unnamed

/** A banner's text (HTML, whose links TextFormatter makes tappable). */
class BannerText(val text: String)
