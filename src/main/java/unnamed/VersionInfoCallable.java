package unnamed;

import java.util.concurrent.Callable;

import ru.avapeter.selfservice.R;

// The debug screen's loads; index selects the one that runs: 1 the build info text, any other the
// list of API endpoints.
public final class VersionInfoCallable implements Callable<Object> {
    public final int index;
    public final OnboardingViewModel viewModel;

    public VersionInfoCallable(int index, OnboardingViewModel viewModel) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        if (index == 1) {
            // The same version and build literals as the About screen shows.
            return viewModel.getResourcesManager().getFormattedString(R.string.about_app_version, "1.73.0", 1268);
        }
        return viewModel.getApiEndpointsInteractor().getHeader().getDependency().getEndpoints();
    }
}
