package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 4 of SwitchConsumer, moved here: it was written against another version of
 * BaseDownloadPresenter (no createInitialState; its resources is a private SessionService); nothing
 * constructs it.
 */
public final class DownloadSelectionCancelConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public DownloadSelectionCancelConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
                BaseDownloadPresenter downloadPresenter = (BaseDownloadPresenter)target;
                // Resources are reset to the initial state before the selection is marked
                // cancelled.
                downloadPresenter.resources.set(downloadPresenter.createInitialState());
                FileSelectionState.Cancelled cancelled = FileSelectionState.Cancelled.INSTANCE;
                downloadPresenter.stateSubject.set(cancelled);
    }
}
