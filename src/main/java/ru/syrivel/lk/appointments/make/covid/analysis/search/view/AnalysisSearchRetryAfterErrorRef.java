/*
 * Wraps a CovidAnalysisSearchFragment as a callable with no arguments. invoke asks that fragment's
 * presenter to retry after an error and returns Unit. The constructor names the reference
 * retryAfterError.
 */
package ru.syrivel.lk.appointments.make.covid.analysis.search.view;

import unnamed.CovidAnalysisSearchFragment;
import unnamed.Function0;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class AnalysisSearchRetryAfterErrorRef extends FunctionReference implements Function0 {
   @Override
   public Object invoke() {
      ((CovidAnalysisSearchFragment)this.receiver).presenter.retryAfterError();
      return Unit.INSTANCE;
   }

   public AnalysisSearchRetryAfterErrorRef(Object receiver) {
      super(0, receiver, CovidAnalysisSearchFragment.class, "retryAfterError", "retryAfterError()V", 0);
   }
}
