/*
 * Declares an abstract Dagger AndroidInjector builder for ChooseDiagnosticFragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.appointments.make.services.diagnostics.choose.view.ChooseDiagnosticFragment;

public abstract class ChooseDiagnosticFragmentBuilder extends AndroidInjector.Builder<ChooseDiagnosticFragment> {
}
