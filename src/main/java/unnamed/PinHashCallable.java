/*
 * Defers hashing a PIN code behind a Callable; call returns whatever PinHasher.hashPinCode
 * produces for the stored code.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PinHashCallable implements Callable {
   public PinHashCallable(PinCodeViewModel3 viewModel, String pinCode) {
      this.viewModel = viewModel;
      this.pinCode = pinCode;
   }

   @Override
   public final Object call() {
      // The view model is used through its PinCodePresenter type.
      PinCodePresenter presenter = this.viewModel;
      String pinCode = this.pinCode;
      NullChecks.checkNotNullParameter("this$0", presenter);
      NullChecks.checkNotNullParameter("$pinCode", pinCode);
      // Calls getResources only so that a null result fails fast with NullPointerException; the
      // value is otherwise unused.
      presenter.getResources().getClass();
      return PinHasher.hashPinCode(pinCode);
   }

   public final PinCodeViewModel3 viewModel;
   public final String pinCode;
}
