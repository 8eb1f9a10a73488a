package ru.syrivel.lk.appointments.make.covid.vaccination.search.view;

import unnamed.CovidVaccinationSearchFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
/**
 * Bound reference with no arguments. invoke calls retryAfterError on the presenter of its
 * receiver, which must be a CovidVaccinationSearchFragment.
 */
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
