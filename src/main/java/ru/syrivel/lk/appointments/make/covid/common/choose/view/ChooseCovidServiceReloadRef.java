/*
 * Wraps a BaseChooseCovidServiceFragment as a callable with no arguments. invoke makes that
 * fragment's presenter reload and returns Unit. The constructor names the reference reload, with
 * no parameters and no return value.
 */
package ru.syrivel.lk.appointments.make.covid.common.choose.view;

import unnamed.Function0;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class ChooseCovidServiceReloadRef extends FunctionReference implements Function0 {
   @Override
   public Object invoke() {
      BaseChooseCovidServiceFragment fragment = (BaseChooseCovidServiceFragment)this.receiver;
      int requestCode = BaseChooseCovidServiceFragment.REQUEST_CODE;
      fragment.getPresenter().reload();
      return Unit.INSTANCE;
   }

   public ChooseCovidServiceReloadRef(Object receiver) {
      super(0, receiver, BaseChooseCovidServiceFragment.class, "reload", "reload()V", 0);
   }
}
