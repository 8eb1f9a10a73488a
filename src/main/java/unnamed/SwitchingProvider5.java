/*
 * Builds one of five dependency objects on demand, chosen by a switch id fixed at construction.
 * Each call to get casts the stored module to the type its case expects, pulls inputs from the two
 * stored providers, null-checks them and constructs the result, and nothing is cached here. If the
 * module or provider types don't match the id, the failure is a ClassCastException at get time,
 * not at construction.
 */
package unnamed;

import android.content.Context;

import com.melbevex.sdk.Melbevex;
import com.melbevex.sdk.client.ClientConfig;
import com.melbevex.sdk.client.IClient;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;
import ru.syrivel.lk.common.medicalinfo.preview.di.MedicalAttachmentPreviewModule;
import ru.syrivel.lk.common.medicalinfo.preview.view.MedicalAttachmentImagePreviewFragment;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate;
import ru.syrivel.lk.payments.lastoperations.di.PaymentsLastOperationModule;

public final class SwitchingProvider5 implements Provider2 {
    /**
     * Typed only as Object; its real type depends on switchId and is checked by the cast in get.
     */
    public final Object module;
    /**
     * Supplies the first input of each case: arguments, context, proxy factory, fragment, or the
     * resources manager.
     */
    public final Provider3 firstProvider;
    /**
     * Values 0 to 3 pick the explicit cases; any other value falls to the default case.
     */
    public final int switchId;

    /**
     * Supplies the second input of each case: repository, client config, date-time formatter or
     * download delegate.
     */
    public final Provider3 secondProvider;

    public SwitchingProvider5(Object obj, Provider3 provider, Provider3 provider2, int i) {
        this.switchId = i;
        this.module = obj;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        // Fields are copied to locals once, and the providers are queried only inside the chosen
        // case.
        int i = this.switchId;
        Provider3 provider = this.secondProvider;
        Provider3 provider2 = this.firstProvider;
        Object obj = this.module;
        switch (i) {
            case 0:
                ScheduleModule scheduleModule = (ScheduleModule) obj;
                ScheduleArguments scheduleArguments = (ScheduleArguments) provider2.get();
                ScheduleRepository scheduleRepository = (ScheduleRepository) provider.get();
                // getClass() on the module throws NullPointerException when it is null, so it acts
                // as the module's null check; the other cases do the same.
                scheduleModule.getClass();
                // checkNotNullParameter throws if the provided value is null and names the
                // parameter in the message.
                Intrinsics.checkNotNullParameter(scheduleArguments, "arguments");
                Intrinsics.checkNotNullParameter(scheduleRepository, "gateway");
                // Only the mode of the schedule arguments reaches the result, paired with the
                // repository.
                AppointmentCategoryTypeModel appointmentCategoryTypeModel = scheduleArguments.mode;
                return new CategorizedAppointment(appointmentCategoryTypeModel, scheduleRepository);
            case 1:
                FeedbackModule feedbackModule = (FeedbackModule) obj;
                Context context = (Context) provider2.get();
                ClientConfig clientConfig = (ClientConfig) provider.get();
                feedbackModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(clientConfig, "clientConfig");
                // Every get in this case creates a new single-thread executor and passes it to the
                // client factory.
                IClient clientInstance = Melbevex.getClientInstance(
                        Executors.newSingleThreadExecutor(), context, clientConfig);
                // Rejects a null client from the factory with a message that quotes the call.
                Intrinsics.checkNotNullExpressionValue(clientInstance, "getClientInstance(\n     \u2026   clientConfig\n        )");
                return clientInstance;
            case 2:
                PaymentsRepositoryProvider paymentsRepositoryProvider = (PaymentsRepositoryProvider) obj;
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider2.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider.get();
                paymentsRepositoryProvider.getClass();
                Intrinsics.checkNotNullParameter(serviceProxyFactory, "errorBodyConverter");
                Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateTimeFormatter");
                return new LoyaltyLastOperationsMapper(serviceProxyFactory, dateTimeFormatter);
            case 3:
                MedicalAttachmentPreviewModule medicalAttachmentPreviewModule = (MedicalAttachmentPreviewModule) obj;
                MedicalAttachmentImagePreviewFragment medicalAttachmentImagePreviewFragment =
                        (MedicalAttachmentImagePreviewFragment) provider2.get();
                DownloadDelegate downloadDelegate = (DownloadDelegate) provider.get();
                medicalAttachmentPreviewModule.getClass();
                Intrinsics.checkNotNullParameter(medicalAttachmentImagePreviewFragment, "fragment");
                Intrinsics.checkNotNullParameter(downloadDelegate, "downloadFileDelegate");
                return new DownloadFileFragmentDelegate<>(medicalAttachmentImagePreviewFragment, downloadDelegate);
            default:
                PaymentsLastOperationModule paymentsLastOperationModule = (PaymentsLastOperationModule) obj;
                paymentsLastOperationModule.getClass();
                // Unlike the other cases, the providers themselves are null-checked first, then
                // each get() result is checked separately.
                Intrinsics.checkNotNullParameter(provider2, "resourcesManager");
                Intrinsics.checkNotNullParameter(provider, "dateTimeFormatter");
                // The formatter provider is queried before the resources provider, the reverse of
                // the first-then-second order used above.
                Object obj2 = provider.get();
                Intrinsics.checkNotNullExpressionValue(obj2, "dateTimeFormatter.get()");
                DateTimeFormatter dateTimeFormatter2 = (DateTimeFormatter) obj2;
                Object obj3 = provider2.get();
                Intrinsics.checkNotNullExpressionValue(obj3, "resourcesManager.get()");
                ResourceProvider resourceProvider = (ResourceProvider) obj3;
                return new PaymentsInvoiceMapper(dateTimeFormatter2, resourceProvider);
        }
    }
}
