/*
 * Wraps a CovidVaccinationSearchFragment as a callable with no arguments. invoke asks that
 * fragment's presenter to retry after an error and returns Unit. The constructor names the
 * reference retryAfterError.
 */
package ru.syrivel.lk.appointments.make.covid.vaccination.search.view;

import unnamed.CovidVaccinationSearchFragment;
import unnamed.Function0;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class VaccinationSearchRetryAfterErrorRef extends FunctionReference implements Function0 {
   @Override
   public Object invoke() {
      ((CovidVaccinationSearchFragment)this.receiver).presenter.retryAfterError();
      return Unit.INSTANCE;
   }

   public VaccinationSearchRetryAfterErrorRef(Object receiver) {
      super(0, receiver, CovidVaccinationSearchFragment.class, "retryAfterError", "retryAfterError()V", 0);
   }
}
