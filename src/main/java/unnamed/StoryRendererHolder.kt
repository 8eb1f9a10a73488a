package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import ru.syrivel.lk.fullscreenstories.screen.view.renderers.BannerStoryRenderer
import ru.syrivel.lk.fullscreenstories.screen.view.renderers.OnboardingStoryRenderer
import ru.syrivel.lk.fullscreenstories.screen.view.renderers.SimpleStoryRenderer

/**
 * Each renderer is created once per holder and is kept for the holder's lifetime.
 */
public class StoryRendererHolder(
    val onCloseAction: ValueFunction<in StoryAction, vpNMoPN3utld>) {

    val simpleRenderer = SimpleStoryRenderer()

    /**
     * Wraps the same simpleRenderer instance, so both fields share its state.
     */
    val defaultRenderer = StoryRendererWrapper(simpleRenderer)

    val onboardingRenderer = OnboardingStoryRenderer()
    
    val bannerRenderer = BannerStoryRenderer()
}
