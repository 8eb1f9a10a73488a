package unnamed;

/**
 * Case 4 of ChoosePatientStepFunction.apply, moved here: it builds the merged FunctionDispatcher, which stays
 * out of the build (its other branches wait on ScheduleViewModel and more); nothing constructs it.
 */
public final class PinCodeAuthorizedFunction implements io.reactivex.functions.Function {
  public final Object apiAdapter;

  public PinCodeAuthorizedFunction(Object obj) {
    this.apiAdapter = obj;
  }

  @Override
  public final Object apply(Object input) {
        IsUserAuthorizedUseCase isUserAuthorizedUseCase = (IsUserAuthorizedUseCase) this.apiAdapter;
        PinCodeState pinCodeModel = (PinCodeState) input;
        NullChecks.checkNotNull("$isUserAuthorizedUseCase", isUserAuthorizedUseCase);
        NullChecks.checkNotNull("pinCodeModel", pinCodeModel);
        RxSingle authorized = isUserAuthorizedUseCase.execute();
        FunctionDispatcher dispatcher = new FunctionDispatcher(8, pinCodeModel);
        return new io.reactivex.internal.operators.single.SingleMap<>(authorized, dispatcher);
  }
}
