/*
 * Function reference that, when invoked with no arguments, runs the static authorize routine on
 * the dialog held as its receiver and returns the unit value; the OK button uses it as its click
 * action.
 */
package ru.syrivel.lk.auth.ehr.view;

import unnamed.FunctionRef;
import unnamed.NullaryFunction;
import unnamed.UnitValue;

public final class EhrInputDialogFragment$AuthorizeRef extends FunctionRef implements NullaryFunction {
   @Override
   public Object invoke() {
      EhrInputDialogFragment.authorize((EhrInputDialogFragment) this.receiver);
      return UnitValue.INSTANCE;
   }

   public EhrInputDialogFragment$AuthorizeRef(Object receiver) {
      super(0, receiver, EhrInputDialogFragment.class, "attemptToAuthorize", "attemptToAuthorize()V", 0);
   }
}
