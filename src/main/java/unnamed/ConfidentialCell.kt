/*
 * Marks a StoriesCallback that also reports whether its content is confidential.
 */
package unnamed

interface ConfidentialCell : StoriesCallback {
    val isConfidential: Boolean
}
