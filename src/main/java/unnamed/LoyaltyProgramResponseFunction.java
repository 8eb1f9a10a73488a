package unnamed;

/**
 * Case 3 of DispatchingFunction3.apply, moved here because LoyaltyProgramResponseMapper stays out of the build.
 */
public final class LoyaltyProgramResponseFunction implements ApplyFunction {
    public final Object target;

    public LoyaltyProgramResponseFunction(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object item) {
                return ((LoyaltyProgramResponseMapper) this.target).adaptResponse((retrofit2.Response) item);
    }
}
