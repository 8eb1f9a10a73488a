package unnamed;

/**
 * Case 6 of MappingDispatcher.apply, moved here: PediatricsGrowthDetailViewModel.isNonZero is not static there (another version); nothing constructs it.
 */
public final class GrowthValueCheckFunction implements io.reactivex.functions.Function {
    public final Object target;

    public GrowthValueCheckFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                PediatricsGrowthDetailViewModel self = (PediatricsGrowthDetailViewModel) target;
                // Unboxing throws a NullPointerException if arg is null.
                float floatValue = (Float) arg;
                self.getClass();
                return PediatricsGrowthDetailViewModel.isNonZero(floatValue);
    }
}
