/*
 * Base presenter that keeps a view delegate and offers empty open lifecycle, page-data and error
 * hooks for subclasses to override.
 */
package unnamed

abstract class BaseDelegatingPresenter(
    val delegate: AbstractPatientListView
) {
    open fun onPageData(pageData: PagedContentData) {}
    open fun onStart() {}
    open fun onError(error: Throwable) {}
    open fun onPause() {}
    open fun onCleared() {}
    open fun onCreate() {}
    open fun onStop() {}
    open fun onResume() {}
}
