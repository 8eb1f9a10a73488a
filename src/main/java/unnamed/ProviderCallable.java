package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs one of two deferred tasks chosen by id. target must be the type that branch casts to, or
 * call throws ClassCastException.
 */
public final class ProviderCallable implements Callable {
    public final int id;
    public final Object target;

    public ProviderCallable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        // Any id other than 0 takes the default branch, so target must then be a
        // PinCodeRepository.
        switch (this.id) {
            case 0: {
                RepositoryHolder4 holder = (RepositoryHolder4) this.target;
                Intrinsics.checkNotNullParameter("$getAccountsUseCase", (Object) holder);
                return holder.repository.get();
            }
            default: {
                PinCodeRepository repository = (PinCodeRepository) this.target;
                Intrinsics.checkNotNullParameter("this$0", (Object) repository);
                int pinCodeLength = repository.pinCodeLength;
                int maxUnsuccessfulAttempts = repository.maxUnsuccessfulAttempts;
                ExpandableFormView view = repository.storage;
                boolean disabled = !view.isEnabled();
                boolean hasDescription = !StringUtils.isNullOrEmpty(view.getDescription());
                boolean loading = view.isLoading();
                // ViewSettings receives hasDescription before disabled, the reverse of the order
                // they are computed above.
                return new ViewSettings(pinCodeLength, maxUnsuccessfulAttempts, hasDescription, disabled, loading);
            }
        }
    }
}
