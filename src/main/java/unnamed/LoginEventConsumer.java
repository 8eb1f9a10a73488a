package unnamed;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import io.reactivex.functions.Consumer;

/**
 * Case 6 of AboutScreenConsumer.accept, moved here: another version of LoginViewModel (no analyticsEvents); nothing constructs it.
 */
public final class LoginEventConsumer implements Consumer {
    public final Object target;

    public LoginEventConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    LoginViewModel viewModel = (LoginViewModel) this.target;
                    viewModel.analyticsEvents.postValue(AnalyticsEventsFactory.loginEvent);
                    return;
    }
}
