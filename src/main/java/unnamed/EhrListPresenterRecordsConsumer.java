/*
 * Applies newly loaded EHR records to the presenter, in this order: track the selection, push the
 * records into the list state, then subscribe a refresh for them. In EhrListPageDataConsumer this
 * consumer is passed into the cards chain, so it runs for each records value that chain loads.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 3 of DispatchingCallback.accept, moved here because EhrListPresenter stays out of the build.
 */
public final class EhrListPresenterRecordsConsumer implements Consumer {

   public final Object capturedTarget;

   public EhrListPresenterRecordsConsumer(Object capturedTarget) {
      this.capturedTarget = capturedTarget;
   }

   @Override
   public void accept(Object value) {
            final EhrListPresenter this$0 = (EhrListPresenter) capturedTarget;
            EhrRecords newEhrData = (EhrRecords) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkParameterIsNotNull("newEhrData", newEhrData);

            this$0.trackSelectedEhr(newEhrData);
            // The list state is updated before subscribeRefresh, so the refresh is started for
            // records the state already holds.
            this$0.getEhrListState().onNext(newEhrData);
            this$0.subscribeRefresh(newEhrData);
            return;
   }
}
