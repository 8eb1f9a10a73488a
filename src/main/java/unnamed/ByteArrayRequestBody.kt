/*
 * Wraps a slice of a byte array as an OkHttp request body, reporting the slice size as the body
 * length.
 */
package unnamed

import java.io.IOException

/**
 * Adapts a byte array to be used as a request body.
 */
class ByteArrayRequestBody(private val contentType: okhttp3.MediaType?,
                           private val content: ByteArray,
                           private val contentLength: Int,
                           private val offset: Int) : okhttp3.RequestBody() {

  @Throws(IOException::class)
  override fun writeTo(sink: okio.BufferedSink) {
    // Sends contentLength bytes starting at offset; for example, offset 4 with length 10 writes
    // content[4] through content[13].
    sink.write(content, offset, contentLength)
  }

  override fun contentType(): okhttp3.MediaType? {
    return contentType
  }

  override fun contentLength(): Long {
    return contentLength.toLong()
  }
}
