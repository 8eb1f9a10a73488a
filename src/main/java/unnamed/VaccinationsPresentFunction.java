package unnamed;

/**
 * The default case of ActionHandler3.apply, moved here because ContextBundle (its owner) is still out
 * of the build (its own errors).
 */
public final class VaccinationsPresentFunction implements io.reactivex.functions.Function {
    public final Object captured;

    public VaccinationsPresentFunction(Object captured) {
        this.captured = captured;
    }

    @Override
    public Object apply(Object input) {
                ContextBundle owner = (ContextBundle) this.captured;
                VaccinationState state = (VaccinationState) input;
                NullChecks.checkNotNullParameter("this$0", owner);
                NullChecks.checkNotNullParameter("it", state);
                // This is true only for a success whose vaccination list is non-empty; an empty
                // success and every other state give false.
                boolean b = (state instanceof VaccinationState.VaccinationSuccess)
                        && !((VaccinationState.VaccinationSuccess) state)
                        .getVaccinationList().isEmpty();
                return b;
    }
}
