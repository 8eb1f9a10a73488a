/*
 * Dagger Android builder type for the injector of VisionTestInfoFragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.visiontest.visiontestinfo.view.VisionTestInfoFragment;

public abstract class VisionTestInfoFragmentInjector extends AndroidInjector.Builder<VisionTestInfoFragment> {
}
