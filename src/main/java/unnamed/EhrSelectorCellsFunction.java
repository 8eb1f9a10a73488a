/*
 * Adds the selector's cells to a cell state. A Content value becomes a new Content whose list is
 * the old cells followed by SelectorCells.toList(ehrSelector); any other state gives Empty.
 */
package unnamed;

/**
 * Case 0 of DispatchingFunction3.apply, moved here because its host (EhrCellState, SelectorCells are missing) stays out of the build.
 */
public final class EhrSelectorCellsFunction implements ApplyFunction {
    public final Object target;

    public EhrSelectorCellsFunction(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object item) {
                AbstractStringValue ehrSelector = (AbstractStringValue) this.target;
                EhrCellState contentData = (EhrCellState) item;
                ParameterChecks.requireNonNull("$ehrSelector", ehrSelector);
                ParameterChecks.requireNonNull("contentData", contentData);
                // The input's list is not changed, because plus builds a new list; every
                // non-Content state maps to the Empty singleton.
                return contentData instanceof EhrCellState.Content ? new EhrCellState.Content(kotlin.collections.CollectionsKt.plus(((EhrCellState.Content) contentData).cells, SelectorCells.toList(ehrSelector))) : EhrCellState.Empty.INSTANCE;
    }
}
