package unnamed;

import io.reactivex.functions.Consumer;

/** Moves a screen's state to Completed on any successful result (moved out of CallbackDispatcher4, accept id 1; the build's StateViewModel is another class). */
public final class ScreenCompletedConsumer implements Consumer {

    public final Object receiver;

    public ScreenCompletedConsumer(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Object t) {
                    StateViewModel viewModel = (StateViewModel) receiver;
                    // The result's content is ignored: any successful result moves the screen to
                    // Completed.
                    ActionResult result = (ActionResult) t;
                    ScreenState.Completed completed = ScreenState.Completed.INSTANCE;
                    viewModel.state.setValue(completed);
                    return;
    }
}
