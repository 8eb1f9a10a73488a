/*
 * Dagger Android injector builder typed to the check-in arrival bottom-sheet fragment.
 */
package unnamed;

import ru.syrivel.lk.appointments.checkin.view.CheckInArrivedBottomSheetFragment;

public abstract class CheckInArrivedFragmentInjector
        extends dagger.android.AndroidInjector.Builder<CheckInArrivedBottomSheetFragment> {
}
