/*
 * A single provider class that serves three bindings, chosen by the index given at construction.
 * Each case casts the stored module, pulls two dependencies from the two inner providers,
 * null-checks them and builds a new object. Index 0 builds an appointment banners mapper, index 1
 * a download delegate for a PDF reader fragment, and any other index a vaccination recommendation
 * model. Every get call builds a fresh instance and queries both providers again.
 */
package unnamed;

import ru.syrivel.lk.common.pdfreader.view.PdfReaderFragment;
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate;

public final class ModuleBindingProvider implements Provider2 {

    public final int bindingIndex;

    public final Object module;

    public final Provider3 firstProvider;

    public final Provider3 secondProvider;

    public ModuleBindingProvider(Object obj, Provider3 firstProvider, Provider3 secondProvider, int i) {
        this.bindingIndex = i;
        this.module = obj;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int i = this.bindingIndex;
        Provider3 secondProvider = this.secondProvider;
        Provider3 firstProvider = this.firstProvider;
        Object obj = this.module;
        // The binding index selects which module factory builds the instance
        switch (i) {
            case 0:
                RetrofitHolder retrofitHolder = (RetrofitHolder) obj;
                // The first provider always feeds the first constructor argument and the second
                // provider the second. Each case casts its values to fixed types, so providers
                // passed in the wrong order fail with a ClassCastException.
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) firstProvider.get();
                ListenerHolder imageUrlResolver = (ListenerHolder) secondProvider.get();
                // Calling getClass only makes a null module throw; the module plays no other part
                // in building the result.
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                Intrinsics.checkNotNullParameter("configurableBannerImageUrlResolver", imageUrlResolver);
                return new AppointmentBannersMapper(errorBodyConverter, imageUrlResolver);
            case 1:
                FormatHelper formatHelper = (FormatHelper) obj;
                PdfReaderFragment fragment = (PdfReaderFragment) firstProvider.get();
                DownloadDelegate downloadDelegate = (DownloadDelegate) secondProvider.get();
                formatHelper.getClass();
                Intrinsics.checkNotNullParameter("fragment", fragment);
                Intrinsics.checkNotNullParameter("downloadFileDelegate", downloadDelegate);
                return new DownloadFileFragmentDelegate<>(fragment, downloadDelegate);
            // Any index other than 0 or 1 lands here, so an unexpected index builds the
            // vaccination model instead of failing.
            default:
                FragmentUtils2 fragmentUtils = (FragmentUtils2) obj;
                ModelHolder7 model = (ModelHolder7) firstProvider.get();
                Analytics analytics = (Analytics) secondProvider.get();
                fragmentUtils.getClass();
                Intrinsics.checkNotNullParameter("observeVaccinationUseCase", model);
                Intrinsics.checkNotNullParameter("recommendationAnalytics", analytics);
                return new VaccinationRecommendationModel(model, analytics);
        }
    }
}
