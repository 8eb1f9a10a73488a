/*
 * Closed set of deep-link outcomes: skip it, or open a URL.
 */
package unnamed

sealed class DeepLinkAction {
    object Skip : DeepLinkAction()
    class Open(val url: String) : DeepLinkAction()
}
