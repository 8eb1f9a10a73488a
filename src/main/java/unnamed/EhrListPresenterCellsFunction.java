/*
 * Maps a string value to a Single of EHR selector cells. It takes the presenter's delegate Single
 * and maps its success value through EhrSelectorCellsFunction together with the incoming value.
 */
package unnamed;

/**
 * Case 1 of DispatchFunction.apply, moved here because EhrListPresenter stays out of the build.
 */
public final class EhrListPresenterCellsFunction implements io.reactivex.functions.Function {
    public final Object target;

    public EhrListPresenterCellsFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
                EhrListPresenter presenter = (EhrListPresenter) this.target;
                AbstractStringValue it = (AbstractStringValue) obj;
                ResultSupplier resultSupplier = presenter.delegateSingle;
                Single single;
                // With no supplier, or a supplier holding no value, this falls back to
                // FragmentUtils.failure's Single with this message instead of mapping a null
                // source.
                if (resultSupplier == null || (single = (Single) resultSupplier.currentValue()) == null) {
                    single = FragmentUtils.failure("Delegate is not initialized?");
                }
                return new io.reactivex.internal.operators.single.SingleMap<>(single, new EhrSelectorCellsFunction(it));
    }
}
