/*
 * Declares the operations for writing one HTTP request and reading its response over a
 * RealConnection. Request headers and body go out, then response headers, length and body come in,
 * and cancel can stop the exchange. Every I/O method is declared to throw IOException.
 */
package unnamed

import java.io.IOException

import okhttp3.internal.connection.RealConnection

interface ExchangeCodec {
  @Throws(IOException::class)
  fun createRequestBody(request: HttpRequest, contentLength: Long): RequestSink

  @Throws(IOException::class)
  fun writeRequestHeaders(request: HttpRequest)

  @Throws(IOException::class)
  fun flushRequest()

  @Throws(IOException::class)
  fun finishRequest()

  /**
   * The result is nullable, so callers must handle a missing builder.
   */
  @Throws(IOException::class)
  fun readResponseHeaders(expectContinue: Boolean): HttpResponse2.ResponseBuilder?

  @Throws(IOException::class)
  fun reportedContentLength(response: HttpResponse2): Long

  @Throws(IOException::class)
  fun openResponseBody(response: HttpResponse2): ByteSource
  /**
   * Exposes the connection the exchange runs on.
   */
  val connection: RealConnection

  fun cancel()
}
