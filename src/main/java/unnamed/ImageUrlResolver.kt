package unnamed

/**
 * The recommended tests' result images: their URLs are API paths ("survey/tests/{type}/image") on
 * the current endpoint, built by [api].
 */
class ImageUrlResolver(val api: ApiUrlBuilder)
