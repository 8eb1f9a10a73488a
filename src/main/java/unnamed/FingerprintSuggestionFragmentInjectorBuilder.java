/*
 * Dagger Android injector builder type bound to FingerprintSuggestionDialogFragment, with no
 * members of its own.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.home.suggestions.view.FingerprintSuggestionDialogFragment;

public abstract class FingerprintSuggestionFragmentInjectorBuilder
        extends AndroidInjector.Builder<FingerprintSuggestionDialogFragment> {}
