package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 9 of AboutScreenConsumer.accept, moved here: PediatricGrowthState is missing; nothing constructs it.
 */
public final class PediatricGrowthLoadingConsumer implements Consumer {
    public final Object target;

    public PediatricGrowthLoadingConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    PediatricGrowthViewModel viewModel = (PediatricGrowthViewModel) this.target;
                    viewModel.stateLiveData.postValue(PediatricGrowthState.Loading.INSTANCE);
                    return;
    }
}
