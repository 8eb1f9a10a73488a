/*
 * Turns a phone-number string into a call through PhoneCaller, as a function object bound to a
 * CovidInfoDialogFragment receiver.
 */
package ru.syrivel.lk.appointments.make.patients.view;

import androidx.fragment.app.Fragment;

import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.PhoneCaller;
import unnamed.Unit;

public final class PhoneCallHandler extends FunctionReference implements Function1 {

   @Override
   public Object invoke(Object p0) {
      String phone = (String)p0;
      Intrinsics.checkNotNullParameter(phone, "p0");
      // The receiver must be a CovidInfoDialogFragment, or this cast throws ClassCastException.
      Fragment def = (CovidInfoDialogFragment) receiver;
      int classInit = CovidInfoDialogFragment.CLASS_INIT;
      // PhoneCaller gets the result of VQ4TwPq7NRz8AbxJyo9VZjr() on the receiver together with the
      // number.
      PhoneCaller.call(def.VQ4TwPq7NRz8AbxJyo9VZjr(), phone);
      return Unit.INSTANCE;
   }

   public PhoneCallHandler(Object receiver) {
      super(1, receiver, CovidInfoDialogFragment.class, "callByPhone", "callByPhone(Ljava/lang/String;)V", 0);
   }
}
