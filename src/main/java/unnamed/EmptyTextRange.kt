/*
 * Subclasses kotlin.text.StringsBase without adding members; being open, it can be extended
 * further.
 */
package unnamed

open class EmptyTextRange : kotlin.text.StringsBase()
