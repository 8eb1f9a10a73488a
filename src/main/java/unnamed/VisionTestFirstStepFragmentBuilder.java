/*
 * Abstract Dagger AndroidInjector builder typed to VisionTestFirstStepFragment, adding nothing.
 */
package unnamed;

import ru.syrivel.lk.visiontest.visiontestfirststep.view.VisionTestFirstStepFragment;

public abstract class VisionTestFirstStepFragmentBuilder extends dagger.android.AndroidInjector.Builder<VisionTestFirstStepFragment> {
}
