/*
 * Builds a PinCodeState from the display name kept in the repository's storage, choosing a shared
 * empty state or a new encoded state on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayNameCallable implements Callable {
    public final PinCodeRepository repository;

    public DisplayNameCallable(PinCodeRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        PinCodeState pinCodeState;
        PinCodeRepository repository = this.repository;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        String displayName = repository.storage.getDisplayName();
        // An empty name gives the EmptyPinCodeState singleton; any other, e.g. "ab", becomes a new
        // EncodedPinCodeState.
        if (displayName.length() == 0) {
            pinCodeState = PinCodeState.EmptyPinCodeState.INSTANCE;
            return pinCodeState;
        } else {
            pinCodeState = new PinCodeState.EncodedPinCodeState(displayName);
            return pinCodeState;
        }
    }
}
