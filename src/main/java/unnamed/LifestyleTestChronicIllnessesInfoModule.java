/*
 * Abstract dagger.android injector builder for LifestyleTestChronicIllnessesInfoFragment; it
 * declares no members, so all behaviour comes from AndroidInjector.Builder.
 */
package unnamed;

import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view.LifestyleTestChronicIllnessesInfoFragment;

public abstract class LifestyleTestChronicIllnessesInfoModule
		extends dagger.android.AndroidInjector.Builder<LifestyleTestChronicIllnessesInfoFragment>
{

}
