/*
 * Dagger Android injector builder for TimeChooseFragment, with no added members.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.time.view.TimeChooseFragment;

public abstract class TimeChooseFragmentSubcomponent extends dagger.android.AndroidInjector.Builder<TimeChooseFragment> {
}
