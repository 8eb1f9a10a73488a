package ru.syrivel.lk.settings.model;

import io.reactivex.functions.Consumer;

/**
 * Reloads the settings on each selected EHR id (moved out of ViewActionConsumer, where it was the
 * default branch, id 7).
 */
public final class SettingsReloadConsumer implements Consumer {

    public final Object captured;

    public SettingsReloadConsumer(Object captured) {
        this.captured = captured;
    }

    @Override
    public final void accept(Object obj) {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.captured;
                // The payload is ignored. Settings are reloaded with false on every call.
                settingsViewModel.setLoading(false);
    }
}
