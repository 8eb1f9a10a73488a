package unnamed;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Several view models' error callbacks in one class; kind tells which caller built it (1 the dashboard
 * banner close, 2 the more tab's banner close). The medical service types search's kind 4 is
 * ActionDispatcher3's (it sets the search view model's Failure state).
 */
public final class ViewModelErrorConsumer implements Consumer {
    public final int kind;
    public final Object viewModel;

    public ViewModelErrorConsumer(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object error) {
        // Nothing in the tree says what any kind does beyond the failure itself: the error is logged,
        // as the other merged error consumers' default does.
        Timber.e((Throwable) error);
    }
}
