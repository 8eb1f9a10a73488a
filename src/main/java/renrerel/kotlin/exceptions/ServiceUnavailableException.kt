package renrerel.kotlin.exceptions

import java.io.IOException

/** The server answered with a 5xx status. */
class ServiceUnavailableException : IOException()
