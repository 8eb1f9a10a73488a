/*
 * Provider that builds one of two objects from an owner and three delegate providers, choosing by
 * a fixed id. Each get asks the delegates for a value in first, second, third order, null-checks
 * each value by its parameter name, and constructs a new instance, so this class caches nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.DateTimeFormatter;

public final class SwitchingProvider4 implements Provider2 {
    /**
     * Set once in the constructor; it picks the branch for every get call.
     */
    public final int id;
    public final Object owner;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public SwitchingProvider4(Object owner, Provider3 firstProvider, Provider3 secondProvider, Provider3 thirdProvider, int id) {
        this.id = id;
        this.owner = owner;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Provider3 third = this.thirdProvider;
        Provider3 second = this.secondProvider;
        Provider3 first = this.firstProvider;
        // Id 0 builds a ResourcesPresenter; any other id falls to the default branch. The owner
        // and delegates must have that branch's types, or the casts throw ClassCastException.
        switch (id) {
            case 0: {
                ProgressDialogHelper module = (ProgressDialogHelper) this.owner;
                // All three delegates are read before any check, so an exception from a later
                // delegate surfaces before a null from an earlier one is reported.
                ResourcesManager resourcesManager = (ResourcesManager) first.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) second.get();
                EmptyHolder2 propertyCellBuilder = (EmptyHolder2) third.get();
                // The owner is used only through getClass, which throws NullPointerException if
                // the owner is null; it adds nothing to the result.
                module.getClass();
                // Each check throws when its value is null and names the parameter, so a null from
                // the second delegate is reported as dateTimeFormatter.
                Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
                Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateTimeFormatter");
                Intrinsics.checkNotNullParameter(propertyCellBuilder, "propertyCellBuilder");
                return new ResourcesPresenter(resourcesManager, dateTimeFormatter, propertyCellBuilder);
            }
            default: {
                // In this branch first supplies schedulers and second and third supply the two
                // download use cases, in the same order as the constructor's arguments.
                ContextExtensions module = (ContextExtensions) this.owner;
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) first.get();
                DownloadFileByDownloadManagerUseCase downloadFileByDownloadManagerUseCase = (DownloadFileByDownloadManagerUseCase) second.get();
                DirectDownloadFileUseCase directDownloadFileUseCase = (DirectDownloadFileUseCase) third.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                Intrinsics.checkNotNullParameter(downloadFileByDownloadManagerUseCase, "downloadFileByDownloadManagerUseCase");
                Intrinsics.checkNotNullParameter(directDownloadFileUseCase, "directDownloadFileUseCase");
                // A fresh view model is built on every get, so two calls never share one instance.
                return new AttachmentPreviewViewModel(schedulers, downloadFileByDownloadManagerUseCase, directDownloadFileUseCase);
            }
        }
    }
}
