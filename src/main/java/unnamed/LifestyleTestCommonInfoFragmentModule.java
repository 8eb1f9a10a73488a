/*
 * Dagger Android injector builder type for LifestyleTestCommonInfoFragment; it declares no
 * members.
 */
package unnamed;

import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.view.LifestyleTestCommonInfoFragment;

public abstract class LifestyleTestCommonInfoFragmentModule extends dagger.android.AndroidInjector.Builder<LifestyleTestCommonInfoFragment> {
}
