/*
 * Dagger Android injector builder for TestsFragment, declaring no members of its own.
 */
package unnamed;

import ru.syrivel.lk.tests.view.TestsFragment;

public abstract class TestsFragmentSubcomponent extends dagger.android.AndroidInjector.Builder<TestsFragment> {
}
