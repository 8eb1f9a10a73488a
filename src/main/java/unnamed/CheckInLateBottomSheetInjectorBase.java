/*
 * Abstract Dagger injector builder for the check-in-late bottom sheet fragment, adding no members.
 */
package unnamed;

import ru.syrivel.lk.appointments.checkin.view.CheckInLateBottomSheetFragment;

public abstract class CheckInLateBottomSheetInjectorBase
    extends dagger.android.AndroidInjector.Builder
<CheckInLateBottomSheetFragment> {

}
