package renrerel.kotlin.exceptions

import java.io.IOException

/** No network: the request was not sent. An IOException, so OkHttp interceptors may throw it. */
class NoConnectionException : IOException()
