package ru.syrivel.lk.settings.model;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.settings.model.SettingsViewModel;
import unnamed.*;

/**
 * The default case of SwitchingConsumer3, moved here because SettingsViewModel stays out of the
 * build for now (its own errors).
 */
public final class SettingsLoadingConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public SettingsLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object e) {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                NullChecks.checkNotNullParameter("this$0", settingsViewModel);
                // The consumed value is ignored; any call turns loading on.
                settingsViewModel.setLoading(true);
                return;
    }
}
