/*
 * Stores the encoded PIN code from each emitted PinCodeState on the owning PinCodeViewModel2,
 * replacing its currentPinCode. Any other state throws an IllegalArgumentException out of accept.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/** Stores the encoded PIN code of a PinCodeViewModel2 (moved out of SwitchConsumer5, case 8; that view model is missing). */
public final class PinCodeStateConsumer implements Consumer {

    public final Object owner;

    public PinCodeStateConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          unnamed.PinCodeViewModel2 this$09 = (unnamed.PinCodeViewModel2) this.owner;
          unnamed.PinCodeState pinCodeState = (unnamed.PinCodeState) obj;
          NullChecks.checkNotNullParameter("this$0", this$09);
          // Only EncodedPinCodeState carries a code, so any other state means no PIN was set.
          if (pinCodeState instanceof unnamed.PinCodeState.EncodedPinCodeState) {
            this$09.currentPinCode = ((unnamed.PinCodeState.EncodedPinCodeState) pinCodeState).getEncodedPinCode();
            return;
          } else {
            throw new IllegalArgumentException("PIN-code is not set but expected".toString());
          }
        }
    }
}
