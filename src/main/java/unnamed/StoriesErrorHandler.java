/*
 * An RxJava error Consumer with two bodies chosen by id. With id 0, a failed full-screen story
 * group is replaced by a placeholder group and shown. Any other id passes the error and the file
 * URI to the file-attachment presenter's static error handler. The view model holder and arg are
 * cast per case, so the id must match the objects given to the constructor.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesRemoteGroup;
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory;
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground;
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel;

public final class StoriesErrorHandler implements Consumer {
    public final DisposableViewModel viewModelHolder;
    public final Object arg;
    public final int id;

    public StoriesErrorHandler(DisposableViewModel viewModel, Object arg, int id) {
        this.id = id;
        this.viewModelHolder = viewModel;
        this.arg = arg;
    }

    @Override
    public final void accept(Object obj) {
        Object arg = this.arg;
        DisposableViewModel viewModelHolder = this.viewModelHolder;
        switch (this.id) {
            case 0: {
                FullScreenStoriesViewModel viewModel = (FullScreenStoriesViewModel) viewModelHolder;
                FullScreenStoriesRemoteGroup group = (FullScreenStoriesRemoteGroup) arg;
                Throwable error = (Throwable) obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("$group", group);
                NullChecks.checkParameterIsNotNull("error", error);

                CoreUtils.logThrowable(null, error);

                // The placeholder keeps the failed group's id and transition name, so it takes
                // that group's identity. Its only content is one UnknownStory with the error
                // background.
                String transName = group.getTransitionName();
                NullChecks.checkNotNullParameter("transitionName", transName);

                StoryBackground.Error bg = StoryBackground.Error.INSTANCE;
                long group_id = group.getGroupId();
                FullScreenStory error_story = new FullScreenStory.UnknownStory(group_id, transName, bg);
                List fav = AppointmentHelpers.toList(error_story);
                FullScreenStoriesRemoteGroup arg2 = new FullScreenStoriesRemoteGroup(group_id, transName, fav);
                List list = AppointmentHelpers.toList(arg2);
                // The bound list now holds just this one group. The position is reset to 0 so it
                // points at that group.
                viewModel.getDelegates().bindGroups(list);
                viewModel.setCurrentPosition(0);
                return;
            }
            default: {
                TelemedFileAttachmentPresenter presenter = (TelemedFileAttachmentPresenter) viewModelHolder;
                String fileUri = (String) arg;
                Throwable throwable = (Throwable) obj;

                // The handler is static, so the presenter is passed in explicitly along with the
                // URI of the file whose send failed.
                TelemedFileAttachmentPresenter.onSendFileError(presenter, fileUri, throwable);
                return;
            }
        }
    }
}
