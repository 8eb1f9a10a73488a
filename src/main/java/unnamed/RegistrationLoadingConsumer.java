package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 4 of AboutScreenConsumer.accept, moved here: RegistrationState is missing; nothing constructs it.
 */
public final class RegistrationLoadingConsumer implements Consumer {
    public final Object target;

    public RegistrationLoadingConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
                    // Cases 4, 6, 8 and 9 ignore the accepted value.
                    viewModel.stateLiveData.postValue(RegistrationState.Loading.INSTANCE);
                    return;
    }
}
