/*
 * Routes one RxJava value to one of several targets, chosen by the classId set at construction.
 * Ids 2 and 4 store the value into a holder. Id 3 logs a download error and publishes an error
 * file state. Id 5 posts a position as the selected index. Every other id treats the target as a
 * settings view model and turns a navigation state into a screen event. The casts in each branch
 * need the target and value types to match the id.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.syrivel.lk.settings.model.SettingsViewModel;

import timber.log.Timber;

public final class MultiConsumer implements Consumer {
    public final int classId;
    public final Object target;

    public MultiConsumer(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int i = classId;
        Object target = this.target;
        switch (i) {
            case 2:
                ((StateHolder) target).setValue((List) value);
                return;
            case 3:
                AttachmentPreviewViewModel attachmentPreviewViewModel = (AttachmentPreviewViewModel) target;
                Throwable error = (Throwable) value;
                NullChecks.checkNotNullParameter("this$0", attachmentPreviewViewModel);
                // Logging runs only when at least one Timber tree is planted; the state update
                // below happens either way.
                if (Timber.treeCount() > 0) {
                    Timber.e(error, "Error during downloading file");
                }
                NullChecks.checkParameterIsNotNull("error", error);
                attachmentPreviewViewModel.getState().setValue(new FileState.Error(error));
                return;
            case 4:
                ((BooleanHolder) target).set((Boolean) value);
                return;
            case 5:
                StatefulViewModel statefulViewModel = (StatefulViewModel) target;
                Long position = (Long) value;
                NullChecks.checkNotNullParameter("this$0", statefulViewModel);
                // The long is narrowed to int, which keeps the low 32 bits: 4294967297L becomes 1.
                statefulViewModel.getSelectedItemHolder().postValue(Integer.valueOf((int) position.longValue()));
                return;
            // Any id other than 2 through 5 lands here, including 0 and 1.
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                NavigationState navigationState = (NavigationState) value;
                // Dereferences the target, so a null settings view model fails here before any
                // event is built.
                settingsViewModel.getClass();
                ViewState2 settingsEvent;
                if (navigationState instanceof NavigationState.ErrorState) {
                    NavigationState.ErrorState errorState = (NavigationState.ErrorState) navigationState;
                    Throwable throwable = errorState.getCause();
                    String message = errorState.getMessage();
                    settingsEvent = new ViewState2.ErrorState(message, throwable);
                } else {
                    // Only ErrorState and Idle (the finished state) are accepted; any other state
                    // throws NoWhenBranchMatchedException instead of being ignored. Finished is
                    // shown as Empty, which the screen consumes once.
                    if (!NullChecks.areEqual(navigationState, NavigationState.Idle.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    settingsEvent = ViewState2.Empty.INSTANCE;
                }
                settingsViewModel.events.setValue(settingsEvent);
                return;
        }
    }
}
