/*
 * An abstract dagger-android AndroidInjector.Builder for
 * LifestyleTestCommonHealthQuestionsFragment that adds no members.
 */
package unnamed;

import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.view.LifestyleTestCommonHealthQuestionsFragment;

public abstract class LifestyleTestCommonHealthQuestionsFragmentInjector
        extends dagger.android.AndroidInjector.Builder<LifestyleTestCommonHealthQuestionsFragment> {
}
