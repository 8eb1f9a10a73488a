/*
 * Abstract Dagger AndroidInjector.Builder bound to SettingsFragment for member injection.
 */
package unnamed;

import ru.syrivel.lk.settings.view.SettingsFragment;

public abstract class SettingsFragmentInjectorFactory extends dagger.android.AndroidInjector.Builder<SettingsFragment> {}
