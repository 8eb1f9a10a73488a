/*
 * Base listener for paged list screen events. Every hook is an empty default, so a subclass
 * overrides only the events it needs. delegate exposes the screen to subclasses.
 */
package unnamed

abstract class PageDataListener(val delegate: BaseListScreen) {

    open fun onShow() {}
    open fun onHide() {}
    open fun onLoad() {}
    open fun onRetry() {}
    open fun onPageLoaded(pageData: ScreenState8.Content) {}
    open fun onError(error: Throwable) {}
    open fun onRefresh() {}
    open fun onReset() {}
    open fun onDestroy() {}
}
