package ru.syrivel.lk.chat.list.model;

import io.reactivex.functions.Consumer;
import java.util.Set;
import unnamed.BonusInfoSubscriber;
import unnamed.ErrorConsumer3;
import unnamed.NullChecks;
import unnamed.StateHolder;

/** Posts a changed set of selected ids to a ChatListViewModel (moved out of DispatchConsumer, index 8). */
public final class ChatListSelectedIdsConsumer implements Consumer {

    public final Object context0;

    public ChatListSelectedIdsConsumer(Object context0) {
        this.context0 = context0;
    }

    @Override
    public void accept(Object context1) {
                ChatListViewModel viewModel = (ChatListViewModel) context0;
                Set set = (Set) context1;
                NullChecks.checkNotNullParameter("this$0", viewModel);

                StateHolder handler = viewModel.getSelectedIdsSubject();
                // The set is posted, and the survey use case runs, only when it differs from the
                // held value, so repeating an equal set triggers neither.
                if (!set.equals(handler.getDelegate())) {
                    handler.postValue(set);
                    io.reactivex.Completable execute = viewModel.getMakeSurveyShownUseCase().detailsRepository.getCurrentItem()
                            .doOnError(new ErrorConsumer3(2));
                    viewModel.untilCleared(new BonusInfoSubscriber(execute).subscribe());
                }
                return;
    }
}
