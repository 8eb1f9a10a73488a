package unnamed

/**
 * Implementations derive a TransformResult from the given view model.
 */
interface Transformer {
    fun transform(viewModel: DisposableViewModel) : TransformResult
}
