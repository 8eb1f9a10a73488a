package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Sends the typed message as a confidential-request event (moved out of SwitchConsumer2, where it
 * was case 0).
 */
public final class ConfidentialRequestMessageConsumer implements Consumer {

    public final Object target;

    public ConfidentialRequestMessageConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        ConfidentialRequestViewModel viewModel = (ConfidentialRequestViewModel) target;
        String message = (String) args;
        ConfidentialRequestEvent.SendMessage event = new ConfidentialRequestEvent.SendMessage(message);
        viewModel.events.emit(event);
    }
}
