package ru.syrivel.lk.fullscreenstories.screen.model;

import kotlin.collections.EmptyList;
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel;
import unnamed.*;

/**
 * Case 10 of DispatchingFunction2, moved here because FullScreenStoriesViewModel stays out of the build.
 */
public final class StoriesLoadFunction implements io.reactivex.functions.Function {
    public final Object target;

    public StoriesLoadFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
                FullScreenStoriesViewModel fullScreenStoriesViewModel = (FullScreenStoriesViewModel) this.target;
                Boolean isAuthenticated = (Boolean) obj;
                NullChecks.checkNotNullParameter("this$0", fullScreenStoriesViewModel);
                NullChecks.checkNotNullParameter("isAuthenticated", isAuthenticated);
                // Unauthenticated users get an empty list without any repository call.
                if (isAuthenticated.booleanValue()) {
                    return fullScreenStoriesViewModel.storiesInteractor.repository.getStories();
                }
                return io.reactivex.Single.just(EmptyList.INSTANCE);
    }
}
