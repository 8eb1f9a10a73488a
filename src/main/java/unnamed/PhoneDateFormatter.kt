/*
 * Pairs phoneFormat and dateFormatResolver as public read-only properties, with no logic.
 */
package unnamed

class PhoneDateFormatter(val phoneFormat: PasswordRequirement, val dateFormatResolver: DateFormatResolver)
