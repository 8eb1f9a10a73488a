package unnamed

/**
 * Subclasses render the items and the zero-data, error, empty and error-code states.
 */
abstract class AbstractPatientListView(
    @JvmField val zeroDataFactory: ZeroDataFactory,
    @JvmField val errorMessageFactory: ErrorMessageFactory,
) : BaseListScreen() {

    abstract fun setItems(
        items: List<ListItem>,
    )

    abstract fun showZeroData(zeroData: ZeroData)

    abstract fun showError(errorMessage: AppError)

    abstract fun showEmpty()

    abstract fun showErrorCode(code: Int)

    abstract fun getItems(): List<ListItem>
}
