package unnamed

import java.io.IOException

/**
 * Adapts a byte array to be used as a request body.
 */
class ByteArrayRequestBody(private val contentType: tqWNLmny0S5i1pkG36zMlBR2r?,
                           private val content: ByteArray,
                           private val contentLength: Int,
                           private val offset: Int) : F5UDC0gGqn4mL4NvecasO1D() {

  @Throws(IOException::class)
  override fun KrrcSMReOtn2xhK0dNZvdMKPVMS(sink: JGEsrFeWnNcFCZrt) {
    // Writes only the slice starting at offset. offset plus contentLength must not exceed
    // content.size.
    sink.write(content, offset, contentLength)
  }

  override fun X3Yl47W6qeLqh(): tqWNLmny0S5i1pkG36zMlBR2r? {
    return contentType
  }

  /**
   * Reports the slice length, not content.size.
   */
  override fun iWxGtQnFK3Ejj4XQu0(): Long {
    return contentLength.toLong()
  }
}
