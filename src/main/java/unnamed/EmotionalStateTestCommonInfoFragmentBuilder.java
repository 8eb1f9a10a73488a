/*
 * Abstract Dagger Android injector builder typed to EmotionalStateTestCommonInfoFragment,
 * declaring nothing of its own.
 */
package unnamed;

import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.view.EmotionalStateTestCommonInfoFragment;

public abstract class EmotionalStateTestCommonInfoFragmentBuilder extends dagger.android.AndroidInjector.Builder<EmotionalStateTestCommonInfoFragment> {

}
