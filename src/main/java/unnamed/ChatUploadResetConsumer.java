package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 5 of ConsumerAdapter.accept, moved here because ChatInteractor stays out of the build.
 */
public final class ChatUploadResetConsumer implements Consumer {
    public final Object target;

    public ChatUploadResetConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(final Object p1) {
        ChatUploadResetConsumer adapled = this;
                ChatInteractor chatInteractor = (ChatInteractor)adapled.target;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable)p1;
                NullChecks.checkNotNullParameter("this$0", chatInteractor);
                chatInteractor.messageFactory.reportFailure(FileState.Empty.INSTANCE);
    }
}
