package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/** Logs a page load error and passes it to the content state of a PageLoader (moved out of SwitchConsumer5, case 3; PageLoader is missing). */
public final class PageLoadErrorConsumer implements Consumer {

    public final Object owner;

    public PageLoadErrorConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          PageLoader this$04 = (PageLoader) this.owner;
          Throwable throwable = (Throwable) obj;
          NullChecks.checkNotNullParameter("this$0", this$04);
          Timber.e(throwable);
          PageDataListener pageDataListener = this$04.contentState;
          NullChecks.checkNotNullExpressionValue("error", throwable);
          pageDataListener.onError(throwable);
          return;
        }
    }
}
