/*
 * A JsonInput built from an optional media-type string, a millisecond count and an optional
 * source.
 */
package unnamed

import unnamed.MediaType.Companion.toMediaTypeOrNull

class ZonedTimestamp(
    private val value: String?,
    private val millis: Long,
    zone: RealBufferedSource?
) : JsonInput() {

    private val zone: BufferedSource? = zone

    override fun getZone() = zone

    override fun getMillis() = millis

    /**
     * A null value yields a null media type without calling the parser.
     */
    override fun getMediaType() = value?.toMediaTypeOrNull()
}
