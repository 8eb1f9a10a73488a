package unnamed;

import java.util.Date;
import java.util.concurrent.Callable;

public final class VersionInfoCallable implements Callable {
    public final int id;
    public final OnboardingViewModel viewModel;

    public VersionInfoCallable(int id, OnboardingViewModel viewModel) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 1:
                // The build info text is lost; the only hint is the VM's "d MMMM yyyy" date format,
                // so the title is today's date in that format.
                return this.viewModel.getDateFormat().format(new Date());
            default:
                // The full list of configured endpoints (combined with the selected one by UrlListMapper).
                return this.viewModel.getApiEndpointsInteractor().getHeader().getDependency().getEndpoints();
        }
    }
}
