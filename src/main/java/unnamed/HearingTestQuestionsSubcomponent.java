/*
 * Declares a Dagger Android injector builder for HearingTestQuestionsFragment that adds no
 * members.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.hearingtest.hearingtestquestions.view.HearingTestQuestionsFragment;

public abstract class HearingTestQuestionsSubcomponent extends AndroidInjector.Builder<HearingTestQuestionsFragment> {}
