/*
 * Gives labels a common nullable text property, implemented by every ButtonLabel variant.
 */
package unnamed

interface TextLabel {
    val text: String?
}
