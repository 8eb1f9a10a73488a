package unnamed;

import ru.syrivel.lk.appointments.checkin.view.CheckInLateBottomSheetFragment;

/**
 * Adds nothing beyond fixing the base type to CheckInLateBottomSheetFragment.
 */
public abstract class CheckInLateBottomSheetInjectorBase
    extends dagger.android.S0pL2XZBZA4.S0pL2XZBZA4_2
<CheckInLateBottomSheetFragment> {

}
