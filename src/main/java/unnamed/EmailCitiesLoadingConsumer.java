package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Puts the cities state into loading (args ignored) (moved out of SwitchConsumer2, where it was
 * case 8).
 */
public final class EmailCitiesLoadingConsumer implements Consumer {

    public final Object target;

    public EmailCitiesLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        EmailEditViewModel viewModel = (EmailEditViewModel) target;
        viewModel.citiesState.update(CitiesState.Loading.INSTANCE);
    }
}
