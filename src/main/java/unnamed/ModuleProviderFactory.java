/*
 * One provider class serves thirteen dependency bindings, chosen by an integer id. The constructor
 * stores a module object, an upstream provider and the id, and none of them change afterwards.
 * Each get() switches on the id, casts the module and the upstream value to the types that binding
 * expects, and then either builds a wrapper object or reads the arguments attached to a fragment.
 * Because the casts depend on the id, the caller must pair each id with the module and provider
 * types that its branch expects.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.doctors.search.di.DoctorsSearchModule$provideDoctorsArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.doctors.search.view.DoctorsSearchFragment;
import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments;
import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments;
import ru.syrivel.lk.configurabletest.configurabletestquestions.di.ConfigurableTestQuestionsModule$provideConfigurableTestQuestionsArgs$$inlined$getArgs$1;
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.ConfigurableTestQuestionsFragment;
import ru.syrivel.lk.data.chat.conversation.api.service.ChatConversationApiService;
import ru.syrivel.lk.faq.start.di.FaqStartModule;
import ru.syrivel.lk.payments.detail.di.PaymentsInvoiceDetailModule$provideArgs$$inlined$getArgs$1;
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments;
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailFragment;

public final class ModuleProviderFactory implements Provider2 {
    /**
     * Selects the branch in get(). Ids 0 to 11 each have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int providerId;
    /**
     * Module object for the chosen binding. get() casts it to that branch's type, so pairing the
     * wrong module with an id throws ClassCastException.
     */
    public final Object module;
    /**
     * Upstream provider. It is queried once per get() call for the single dependency the branch
     * needs.
     */
    public final Provider3 provider;

    public ModuleProviderFactory(Object module, Provider3 provider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.provider = provider;
    }

    // The id selects which module method this provider stands for.
    @Override
    public final Object get() {
        int providerId = this.providerId;
        Provider3 provider = this.provider;
        Object module = this.module;
        // Example: with providerId 6 the module must be a NetworkModule and the provider must
        // supply a ToggleState. The result is a new NetworkErrorInterceptor built around that
        // state.
        switch (providerId) {
            case 0: {
                FormatHelper formatHelper = (FormatHelper) module;
                DoctorsSearchFragment fragment = (DoctorsSearchFragment) provider.get();
                // Calling getClass() makes a null module throw NullPointerException here. Nothing
                // else of the module is used in this branch.
                formatHelper.getClass();
                // The string passed to the null check is only the parameter name reported if the
                // fragment is null.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // A fresh unsynchronised lazy is created and read at once, so nothing is cached
                // between get() calls. Its initializer is given the fragment and yields the
                // doctor-search arguments.
                SearchDoctorArguments value = (SearchDoctorArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new DoctorsSearchModule$provideDoctorsArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
                // The value goes through the helper's non-null check before it is returned.
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            }
            // Cases 1 to 4, 6, 7 and 9 to 11 share one shape. Each casts the module, takes one
            // dependency from the provider, null-checks it and wraps it in a new object, so every
            // get() returns a distinct instance.
            case 1: {
                RetrofitHolder retrofitHolder = (RetrofitHolder) module;
                DateTimeFormatter formatter = (DateTimeFormatter) provider.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter(formatter, "dateTimeFormatter");
                return new DateTimeLabelFormatter(formatter);
            }
            case 2: {
                BundleFactory bundleFactory = (BundleFactory) module;
                ServiceRequestSource serviceRequestSource = (ServiceRequestSource) provider.get();
                bundleFactory.getClass();
                // The name in this check differs from the variable's type name; it only labels the
                // failure message.
                Intrinsics.checkNotNullParameter(serviceRequestSource, "passwordGateway");
                return new ConfirmPasswordChangeUseCase(serviceRequestSource);
            }
            case 3: {
                AppointmentMappers appointmentMappers = (AppointmentMappers) module;
                ErrorStateMapper errorStateMapper = (ErrorStateMapper) provider.get();
                appointmentMappers.getClass();
                Intrinsics.checkNotNullParameter(errorStateMapper, "zeroDataFactory");
                return new StateHolder14(errorStateMapper);
            }
            case 4: {
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) module;
                SessionService sessionService = (SessionService) provider.get();
                progressDialogHelper.getClass();
                Intrinsics.checkNotNullParameter(sessionService, "eventTracker");
                return new EventTrackerSource(sessionService);
            }
            case 5: {
                // Unlike the other branches, the module is not cast or null-checked here. The
                // module, the label "retrofit", the upstream value and the service interface class
                // all go to EhrIdFilter.fetchTyped, and its result is cast to the chat
                // conversation service.
                ChatConversationApiService service = (ChatConversationApiService) EhrIdFilter.fetchTyped((ProgressView) module, "retrofit", (ZwBUB4nXjFaBunbGwu) provider.get(), ChatConversationApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            }
            case 6: {
                NetworkModule module2 = (NetworkModule) module;
                ToggleState toggleState = (ToggleState) provider.get();
                module2.getClass();
                Intrinsics.checkNotNullParameter(toggleState, "connectionChecker");
                return new NetworkErrorInterceptor(toggleState);
            }
            case 7: {
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) module;
                AppTextMapper appTextMapper = (AppTextMapper) provider.get();
                colorSpaceUtils.getClass();
                Intrinsics.checkNotNullParameter(appTextMapper, "appTextMapper");
                return new ModelStore(appTextMapper);
            }
            case 8: {
                AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule) module;
                ConfigurableTestQuestionsFragment fragment = (ConfigurableTestQuestionsFragment) provider.get();
                anxietyTestDataModule.getClass();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Same pattern as case 0, applied to the configurable test questions fragment and
                // its arguments.
                ConfigurableTestQuestionsArguments value = (ConfigurableTestQuestionsArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfigurableTestQuestionsModule$provideConfigurableTestQuestionsArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            }
            case 9: {
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) module;
                Repository repository = (Repository) provider.get();
                progressDialogHelper.getClass();
                Intrinsics.checkNotNullParameter(repository, "gateway");
                return new RepositoryHolder5(repository);
            }
            case 10: {
                ViewReflector viewReflector = (ViewReflector) module;
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider.get();
                viewReflector.getClass();
                Intrinsics.checkNotNullParameter(serviceProxyFactory, "errorBodyConverter");
                return new DataMapper(serviceProxyFactory);
            }
            case 11: {
                FaqStartModule module2 = (FaqStartModule) module;
                FaqGateway faqGateway = (FaqGateway) provider.get();
                module2.getClass();
                Intrinsics.checkNotNullParameter(faqGateway, "gateway");
                return new GetFaqGroupUseCase(faqGateway);
            }
            // Any id outside 0 to 11 reaches this branch. For example, both 12 and -1 cast the
            // module to AppointmentKind and return the payment invoice detail arguments.
            default: {
                AppointmentKind appointmentKind = (AppointmentKind) module;
                PaymentsInvoiceDetailFragment fragment = (PaymentsInvoiceDetailFragment) provider.get();
                appointmentKind.getClass();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // As in cases 0 and 8, the lazy is built and read immediately, taking the invoice
                // arguments from the fragment.
                PaymentsInvoiceDetailArguments value = (PaymentsInvoiceDetailArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new PaymentsInvoiceDetailModule$provideArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            }
        }
    }
}
