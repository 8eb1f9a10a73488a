package unnamed

/**
 * Wraps one ApiResult in a public final field for Java access.
 */
class ApiResultHolder(@JvmField val result: ApiResult)
