/*
 * Abstract Dagger Android injector builder typed to FeedbackFragment, adding no members.
 */
package unnamed;

import ru.syrivel.lk.feedback.view.FeedbackFragment;

public abstract class FeedbackFragmentInjectorBuilder extends dagger.android.AndroidInjector.Builder<FeedbackFragment> {
}
