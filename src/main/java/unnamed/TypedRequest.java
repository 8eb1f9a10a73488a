/*
 * Fixes BaseTransformer's second type argument to StructuredWriter, leaving T open.
 */
package unnamed;

public interface TypedRequest<T>
    extends BaseTransformer<T, StructuredWriter> {

}
