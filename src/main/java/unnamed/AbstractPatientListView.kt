package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import renrerel.kotlin.rx.disposeIfActive

/**
 * Subclasses render the cells and the refresh state, swap the paging state and load or cancel pages.
 */
abstract class AbstractPatientListView(
    @JvmField val zeroDataFactory: ErrorStateMapper,
    @JvmField val errorMessageFactory: ThrowableMapper,
) {

    private val disposables = CompositeDisposable()

    fun register(disposable: Disposable): Disposable = disposable.also { disposables.add(it) }

    fun dispose2() {
        disposables.disposeIfActive()
    }

    abstract fun showCells(
        cells: List<Countable>,
    )

    abstract fun refresh(refresh: SummaryItemKind)

    abstract fun showError(state: BaseDelegatingPresenter)

    abstract fun showEmpty()

    abstract fun showErrorCode(code: Int)

    abstract fun getItems(): List<Countable>
}
