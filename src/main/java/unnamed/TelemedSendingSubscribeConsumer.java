package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Default branch of ViewModelActionConsumer.accept, moved here because it was written against another version
 * of TelemedFileAttachmentPresenter (the build's onSendingResult takes the upload result pair).
 */
public final class TelemedSendingSubscribeConsumer implements Consumer {
    public final Object target;

    public TelemedSendingSubscribeConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
                TelemedFileAttachmentPresenter.onSendingResult((TelemedFileAttachmentPresenter) this.target, (Disposable) value);
    }
}
