/*
 * An abstract Dagger Android builder type for the injectors of the state success fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.statecontrol.statesuccess.view.StateSuccessFragment;

public abstract class StateSuccessFragmentInjector extends AndroidInjector.Builder<StateSuccessFragment> {
}
