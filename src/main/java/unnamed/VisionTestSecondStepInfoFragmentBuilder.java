/*
 * Dagger Android injector builder for the vision test second step info fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.view.VisionTestSecondStepInfoFragment;

public abstract class VisionTestSecondStepInfoFragmentBuilder extends AndroidInjector.Builder<VisionTestSecondStepInfoFragment> {
}
