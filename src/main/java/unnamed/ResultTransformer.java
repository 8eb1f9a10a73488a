package unnamed;

/**
 * Fixes the output type of BaseTransformer to MappedResult, leaving input generic.
 */
public interface ResultTransformer<T> extends BaseTransformer<T, MappedResult> {
}
