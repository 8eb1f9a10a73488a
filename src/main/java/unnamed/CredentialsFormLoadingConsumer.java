package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Case 3 of DispatchingConsumer2, moved here because CredentialsFormViewModel stays out of the
 * build (its file is another version: constructor and members differ from SupportLoginModule's
 * call and from this branch).
 */
public final class CredentialsFormLoadingConsumer implements Consumer {
    public final Object target;

    public CredentialsFormLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
                CredentialsFormViewModel viewModel = (CredentialsFormViewModel) target;
                // The value is ignored; receiving it only means loading has started.
                Disposable disposable = (Disposable) obj;
                CredentialsFormState.Loading loading = CredentialsFormState.Loading.INSTANCE;
                viewModel.state.onNext(loading);
                return;
    }
}
