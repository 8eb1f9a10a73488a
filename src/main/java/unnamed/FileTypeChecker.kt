/*
 * Each method forwards its arguments to the ConsoleLogger extension of the same name, so Java and
 * Kotlin callers get the same result.
 */
package unnamed

import unnamed.ConsoleLogger.Companion.ifBlankOr
import unnamed.ConsoleLogger.Companion.isNotBlank
import unnamed.ConsoleLogger.Companion.nullIfEmpty

/**
 * Static forms of ConsoleLogger's string helpers, called as FileTypeChecker.isNotBlank(s) etc.
 */
object FileTypeChecker {

    @JvmStatic
    fun isNotBlank(value: String?): Boolean = value.isNotBlank()

    @JvmStatic
    fun nullIfEmpty(value: String?): String? = value.nullIfEmpty()

    @JvmStatic
    fun ifBlankOr(value: String?, replacement: String): String = value.ifBlankOr(replacement)
}
