package unnamed;

/**
 * Case 3 of ChoosePatientStepFunction.apply, moved here: written against another version of Binding (no
 * stateHolder); nothing constructs it.
 */
public final class BindingRefreshFunction implements io.reactivex.functions.Function {
  public final Object apiAdapter;

  public BindingRefreshFunction(Object obj) {
    this.apiAdapter = obj;
  }

  @Override
  public final Object apply(Object input) {
    boolean result = true;
        Binding binding = (Binding) this.apiAdapter;
        Boolean isCompleted = (Boolean) input;
        NullChecks.checkNotNull("this$0", binding);
        NullChecks.checkNotNull("isCompleted", isCompleted);
        binding.stateHolder.refresh();
        // The refresh runs whether the flag is true or false; the result always equals the
        // incoming flag.
        return !isCompleted.booleanValue() ? false : result;
  }
}
