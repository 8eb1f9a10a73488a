package unnamed;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Several completion callbacks in one class; kind tells which caller built it (0 ChatsUpdater,
 * 1 the dashboard banner close, 2 the more tab's feature refresh, 3 BannerPresenter, 4 the lifestyle test
 * questions, 5 the more tab's banner close).
 */
public final class CompletionAction implements Action, Consumer {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Nothing in the tree says what any kind does on completion: every kind only completes.
    }

    @Override
    public final void accept(Object error) {
        // BannerPresenter (kind 3) and the lifestyle test questions (kind 4) pass it in the error slot:
        // the error is logged, as the other merged error consumers' default does.
        Timber.e((Throwable) error);
    }
}
