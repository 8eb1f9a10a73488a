package unnamed;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Case 6 of DispatchingConsumer4, moved here because EhrListPresenter stays out of the build.
 */
public final class EhrListPresenterViewErrorConsumer implements Consumer {
    public final Object target;

    public EhrListPresenterViewErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					EhrListPresenter ehrListPresenter = (EhrListPresenter) target;
					Throwable throwable = (Throwable) p0;

					NullChecks.checkNotNullParameter("this$0", ehrListPresenter);
					Timber.e(throwable);
					DelegatingPresenter delegatingPresenter = ehrListPresenter.view2;
					NullChecks.checkNotNullExpressionValue("error", throwable);
					delegatingPresenter.showError(throwable);
					return;
    }
}
