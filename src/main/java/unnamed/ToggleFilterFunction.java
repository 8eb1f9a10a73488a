package unnamed;

/**
 * Case 6 of DispatchingFunction3.apply, moved here because its host (ToggleFilter is missing) stays out of the build.
 */
public final class ToggleFilterFunction implements ApplyFunction {
    public final Object target;

    public ToggleFilterFunction(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object item) {
                Invokable $tmp0 = (ToggleFilter) this.target;
                return $tmp0.invoke(item);
    }
}
