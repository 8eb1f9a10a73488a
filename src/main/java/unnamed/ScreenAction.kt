/*
 * Closed set of user-triggered screen actions, some carrying a URL or invoice id.
 */
package unnamed

sealed class ScreenAction {
    object Back : ScreenAction()
    object Refresh : ScreenAction()
    object Dismiss : ScreenAction()
    object Retry : ScreenAction()
    class OpenUrl(val url: String) : ScreenAction()
    class PayInvoice(val bankInvoiceId: String) : ScreenAction()
}
