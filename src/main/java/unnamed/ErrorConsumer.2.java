/*
 * Handles a Throwable in one of three ways chosen by the kind given at construction. Kind 0 logs a
 * fixed loading-error message through two helpers; all other kinds pass the error to the same
 * Timber call.
 */
package unnamed;

import ru.syrivel.lk.pincode.common.view.BasePinCodeFragment;

import timber.log.Timber;

public final class ErrorConsumer implements ThrowingConsumer {

  public final int kind;

  public ErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object t) {
    // The cast to Throwable in every branch means any other input throws ClassCastException.
    switch (kind) {
      case 0:
        Throwable error = (Throwable) t;
        Intrinsics.checkParameterIsNotNull("error", error);
        ViewHelpers.logError("Error during unviewed messages loading", error);
        ViewHelpers.logThrowable("Error during unviewed messages loading", error);
        break;

      case 1:
        Throwable error2 = (Throwable) t;
        int defaultFlag = BasePinCodeFragment.DEFAULT_FLAG;
        Timber.iWxGtQnFK3Ejj4XQu0(error2);
        break;

      // Any kind other than 0 or 1 lands here.
      default:
        Timber.iWxGtQnFK3Ejj4XQu0((Throwable) t);
        break;
    }
  }
}
