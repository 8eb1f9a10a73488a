package unnamed

/**
 * The state before the first load: shows the idle cells; a refresh or restart starts the first page.
 */
class RecommendationsViewState(
    val idlePageStateFactory: CellsProvider,
    delegate: AbstractPatientListView
) : BaseDelegatingPresenter(delegate) {

    override fun onCleared() {
        delegate.showCells(idlePageStateFactory.cells.filterNotNull())
    }

    override fun onStart() {
        onPause()
    }

    override fun onPause() {
        delegate.showError(PagedPresenter(delegate))
    }

    override fun onResume() {
        delegate.refresh(SummaryItemKind.Primary)
    }
}
