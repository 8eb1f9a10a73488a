package unnamed;

/**
 * The rx mapping function that the merged mapper classes implement (apply(Object) -> Object).
 */
public interface ApplyFunction extends io.reactivex.functions.Function<Object, Object> {
}
