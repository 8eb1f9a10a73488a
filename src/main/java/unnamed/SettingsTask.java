/*
 * Defers settings handling: run passes the stored controller and settings data to the static
 * SettingsController.handleSettings, on whatever thread executes this Runnable.
 */
package unnamed;

public final class SettingsTask implements Runnable {
    public final SettingsController controller;
    public final SettingsData settings;

    public SettingsTask(SettingsController settingsController,
            com.google.firebase.crashlytics.internal.settings.S0pL2XZBZA4 settingsData) {
        this.controller = settingsController;
        this.settings = settingsData;
    }

    @Override
    public final void run() {
        SettingsController.handleSettings(this.controller, this.settings);
    }
}
