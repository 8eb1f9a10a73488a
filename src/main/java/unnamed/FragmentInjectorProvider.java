package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Supplies the injector for fragments.
 */
public interface FragmentInjectorProvider {

    /**
     * Typed on the androidx Fragment, so other fragment classes are not covered.
     */
    dagger.android.AndroidInjector<Fragment> fragmentInjector();
}
