/*
 * Holds an OkHttp request and an OkHttp response together in one object.
 */
package unnamed

import okhttp3.Request as HttpRequest
import okhttp3.Response

class ResponseHolder (
    val call: HttpRequest,
    val response: Response
)
