/*
 * Abstract Dagger Android injector builder for ConfigurableTestResultsStepFragment that declares
 * no members of its own.
 */
package unnamed;

import ru.syrivel.lk.configurabletest.configurabletestresultsstep.view.ConfigurableTestResultsStepFragment;

public abstract class ConfigurableTestResultsStepFragmentInjector
    extends dagger.android.AndroidInjector.Builder<ConfigurableTestResultsStepFragment> {
}
