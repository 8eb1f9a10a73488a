package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;

/**
 * Case 11 of CaseDispatcher.accept, moved here because it was written against another version of EhrNameEditor
 * (the build's one has no mapper, its EhrNameValidator no currentName, EditEhrEvent no Rename).
 */
public final class EhrRenameStateConsumer implements Consumer {
    public final Object target;

    public EhrRenameStateConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
                EhrNameEditor editor = (EhrNameEditor)this.target;
                // Loading, Idle and null each set a state. Any other LoadState leaves the state
                // unchanged.
                LoadState loadState = (LoadState)obj;
                if(loadState instanceof LoadState.Loading) {
                    AnalyticsEvent analyticsEvent = AnalyticsEventsFactory.INSTANCE.getRenameEhrSuccess();
                    editor.mapper.track(analyticsEvent);
                    editor.getState().setValue(EditEhrEvent.Saved.INSTANCE);
                    return;
                }
                if(loadState instanceof LoadState.Idle) {
                    editor.getState().setValue(new EditEhrEvent.Rename(editor.renamer.currentName));
                    return;
                }
                // A null load state produces a Rename event with no name, unlike Idle, which
                // carries the current name.
                if(loadState == null) {
                    editor.getState().setValue(new EditEhrEvent.Rename(null));
                }
                return;
    }
}
