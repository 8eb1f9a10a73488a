package unnamed

/**
 * Exposes view parameters per position; implementers must return non-null values.
 */
interface ParamsSource {
    val startParams: StartViewParams
    val endParams: EndViewParams
    val bottomParams: AnnouncementBannerModel
}
