package ru.syrivel.lk.fullscreenstories.screen.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup;
import unnamed.AppointmentHelpers;
import unnamed.GroupedDelegatesController;
import unnamed.NullChecks;
import unnamed.ScreenState9;

/** Shows a loaded story group in a FullScreenStoriesViewModel from its first story (moved out of SwitchedCallback, accept kind 7). */
public final class FullScreenStoryGroupConsumer implements Consumer {

    public final Object target;

    public FullScreenStoryGroupConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
                FullScreenStoriesViewModel fullScreenStoriesViewModel = (FullScreenStoriesViewModel) this.target;
                FullScreenStoryGroup fullScreenStoryGroup = (FullScreenStoryGroup) object;
                NullChecks.checkNotNullParameter("this$0", fullScreenStoriesViewModel);
                NullChecks.checkParameterIsNotNull("bannerGroup", fullScreenStoryGroup);
                // The delegates must hold the new groups before the position resets to 0 and story
                // 0 is selected.
                List list2 = AppointmentHelpers.toList(fullScreenStoryGroup);
                GroupedDelegatesController groupedDelegatesController = fullScreenStoriesViewModel.getDelegates();
                groupedDelegatesController.bindGroups(list2);
                fullScreenStoriesViewModel.setCurrentPosition(0);
                groupedDelegatesController.setCollapsed(false);
                // Progress for index 0 restarts from Initial before the first story is selected.
                groupedDelegatesController.dispatchProgressEvent(0, ScreenState9.Initial.INSTANCE);
                fullScreenStoriesViewModel.trackStory(0);
                return;
    }
}
