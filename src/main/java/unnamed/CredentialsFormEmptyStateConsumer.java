package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 1 of SwitchConsumer, moved here because CredentialsFormViewModel stays out of the build (its
 * file is another version; see CredentialsFormLoadingConsumer).
 */
public final class CredentialsFormEmptyStateConsumer implements Consumer {
    public final Object target;

    public CredentialsFormEmptyStateConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
                // This branch ignores value.
                RequestState.Empty emptyState = RequestState.Empty.INSTANCE;
                ((CredentialsFormViewModel)target).getStateHolder().set(emptyState);
    }
}
