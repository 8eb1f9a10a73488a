package renrerel.kotlin.exceptions

import java.io.IOException

/** Any other failure of a request, wrapping its cause. */
class UnspecifiedException(cause: Throwable) : IOException(cause)
