package unnamed;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Case 5 of DispatchingConsumer2, moved here because EhrListPresenter stays out of the build.
 */
public final class EhrListPresenterErrorConsumer implements Consumer {
    public final Object target;

    public EhrListPresenterErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
                EhrListPresenter presenter = (EhrListPresenter) target;
                Throwable error = (Throwable) obj;
                // The error is logged before it is passed to the presenter's handler.
                Timber.e(error);
                ErrorHandler errorHandler = presenter.errorHandler;
                errorHandler.handle(error);
                return;
    }
}
