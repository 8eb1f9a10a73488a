/*
 * Abstract Dagger Android injector builder for AnxietyTestInfoFragment, adding no members.
 */
package unnamed;

import ru.syrivel.lk.anxietytest.anxietytestinfo.view.AnxietyTestInfoFragment;

public abstract class AnxietyTestInfoFragmentInjector extends dagger.android.AndroidInjector.Builder<AnxietyTestInfoFragment> {
}
