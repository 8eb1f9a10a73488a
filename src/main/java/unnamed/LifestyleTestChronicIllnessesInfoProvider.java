/*
 * Injection provider with two roles chosen by id. Id 0 builds a BannerVisibilityFilter from three
 * resolved dependencies. Any other id asks the module for the view model of
 * LifestyleTestChronicIllnessesInfoFragment, and for that it hands over the second and third
 * providers unresolved. The module field holds a ResourcesComponent or a
 * LifestyleTestChronicIllnessesInfoModule depending on the id.
 */
package unnamed;

import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.di.LifestyleTestChronicIllnessesInfoModule;
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.model.LifestyleTestChronicIllnessesInfoViewModel;
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view.LifestyleTestChronicIllnessesInfoFragment;

public final class LifestyleTestChronicIllnessesInfoProvider implements Provider {
    // Selects which dependency get() builds
    public final int id;

    public final Provider2 firstProvider;
    public final Object module;

    public final Provider2 secondProvider;

    public final Provider2 thirdProvider;

    public LifestyleTestChronicIllnessesInfoProvider(Object module, Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, int id) {
        this.id = id;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // The id and the module type must agree, or the cast in the chosen branch throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                ResourcesComponent resourcesComponent = (ResourcesComponent) this.module;
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) this.firstProvider.get();
                DoctorPhotoUrlResolver doctorPhotoUrlResolver = (DoctorPhotoUrlResolver) this.secondProvider.get();
                QuestionnaireMapper questionnaireMapper = (QuestionnaireMapper) this.thirdProvider.get();
                // Dereferencing the module throws if it is null, even though none of its methods
                // are called.
                resourcesComponent.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                NullChecks.checkNotNullParameter("doctorPhotoUrlResolver", doctorPhotoUrlResolver);
                // The mapper is checked under the name "surveyMetadataMapper", so a null mapper
                // reports that name.
                NullChecks.checkNotNullParameter("surveyMetadataMapper", questionnaireMapper);
                return new BannerVisibilityFilter(errorBodyConverter, doctorPhotoUrlResolver, questionnaireMapper);
            default:
                LifestyleTestChronicIllnessesInfoModule lifestyleTestChronicIllnessesInfoModule = (LifestyleTestChronicIllnessesInfoModule) this.module;
                // Only the fragment is resolved here.
                LifestyleTestChronicIllnessesInfoFragment fragment = (LifestyleTestChronicIllnessesInfoFragment) this.firstProvider.get();
                lifestyleTestChronicIllnessesInfoModule.getClass();
                // This call is static, so the module instance is used only for its null check. The
                // second and third providers are passed as they are, which leaves it to
                // provideViewModel to decide when to call get.
                LifestyleTestChronicIllnessesInfoViewModel provideViewModel = LifestyleTestChronicIllnessesInfoModule.provideViewModel(fragment, this.secondProvider, this.thirdProvider);
                // The built view model must be non-null before it is returned.
                ComponentRegistry.checkProvidesNonNull(provideViewModel);
                return provideViewModel;
        }
    }
}
