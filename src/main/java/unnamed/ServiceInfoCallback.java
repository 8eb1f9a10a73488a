package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

// The service-info view model's success callback (was CallbackDispatcher4 accept id 2).
public final class ServiceInfoCallback implements Consumer {
    public final Object receiver;

    public ServiceInfoCallback(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Object t) {
        Object receiver = this.receiver;
        ServiceInfoViewModel viewModel = (ServiceInfoViewModel) receiver;
        ServiceInfo serviceInfo = (ServiceInfo) t;
        String text = viewModel.serviceInfoFormatter.format(serviceInfo);
        // The formatted text is published together with the raw value, so observers
        // get both from one update.
        Pair pair = new Pair<>(text, serviceInfo.value);
        viewModel.serviceInfo.setValue(pair);
        return;
    }
}
