/*
 * Dagger AndroidInjector builder bound to VisionTestThirdStepFragment; it adds nothing to the
 * inherited builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.visiontest.visiontestthirdstep.view.VisionTestThirdStepFragment;

public abstract class VisionTestThirdStepInjector extends AndroidInjector.Builder<VisionTestThirdStepFragment> {

}
