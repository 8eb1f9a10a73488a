/*
 * A Callable whose call() runs one of two deferred reads chosen by id. Id 0 returns the value held
 * by a GetAccountsUseCase's repository, and any other id builds ViewSettings from a
 * PinCodeRepository. target must have the type its id expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderCallable implements Callable {
    public final int id;
    public final Object target;

    public ProviderCallable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0: {
                GetAccountsUseCase holder = (GetAccountsUseCase) this.target;
                // Throws if target is null, before the repository is touched.
                Intrinsics.checkNotNullParameter(holder, "$getAccountsUseCase");
                return holder.getRepository().get();
            }
            default: {
                PinCodeRepository repository = (PinCodeRepository) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                int pinCodeLength = repository.getPinCodeLength();
                int maxUnsuccessfulAttempts = repository.getMaxUnsuccessfulAttempts();
                ExpandableFormView view = repository.getStorage();
                // disabled is the inverse of isEnabled and is passed after hasDescription, not in
                // the order computed here.
                boolean disabled = !view.isEnabled();
                // A description counts only when it is neither null nor empty.
                boolean hasDescription = !StringUtils.isNullOrEmpty(view.getDescription());
                boolean loading = view.isLoading();
                return new ViewSettings(pinCodeLength, maxUnsuccessfulAttempts, hasDescription, disabled, loading);
            }
        }
    }
}
