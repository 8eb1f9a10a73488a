package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 0 of DispatchConsumer, moved here because its host EventViewModel is missing (no file under
 * any name; nothing constructs this case), so it stays out of the build.
 */
public final class EventViewModelResultConsumer implements Consumer {
    public final Object context0;

    public EventViewModelResultConsumer(Object context0) {
        this.context0 = context0;
    }

    @Override
    public final void accept(Object context1) {
                EventViewModel viewModel0 = (EventViewModel) context0;
                ActionResult result = (ActionResult) context1;
                // getClass() throws NullPointerException when context0 is null, before anything is
                // emitted.
                viewModel0.getClass();
                // Only a Completed result emits Finished; every other result is ignored.
                if (result instanceof ActionResult.Completed) {
                    ScreenEvent.Finished event = ScreenEvent.Finished.INSTANCE;
                    viewModel0.events.onNext(event);
                }
    }
}
