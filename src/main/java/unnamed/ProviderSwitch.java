/*
 * Routes several dependency bindings through one Provider class: providerId selects which object
 * get builds from the value the delegate supplies, and module is used only by the Retrofit service
 * case. Each get call asks the delegate again and builds a fresh result, so nothing is cached
 * here. Cases 1, 2 and 4 check their result with ProvisionChecks.checkNotNullFromProvides before
 * returning it.
 */
package unnamed;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.covid.analysis.choose.di.ChooseCovidAnalysisModule$provideChooseCovidAnalysisArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.covid.analysis.choose.view.ChooseCovidAnalysisFragment;
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments;
import ru.syrivel.lk.chat.survey.arguments.ChatSurveyArguments;
import ru.syrivel.lk.chat.survey.di.ChatSurveyModule$provideChatSurveyArgs$$inlined$getArgs$1;
import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment;
import ru.syrivel.lk.data.common.ehrs.api.services.EhrsApiService;

public final class ProviderSwitch implements Provider {
  public final Object module;
  public final Provider3 delegate;
  public final int providerId;

  public ProviderSwitch(Object module, Provider3 delegate, int providerId) {
    this.providerId = providerId;
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Object result;
    // providerId is fixed at construction; any value outside 0 to 7, negatives included, falls to
    // the default case and builds an ErrorResponseConverter.
    switch (providerId) {
      case 0: {
        // Each case casts the delegate's value to the type it expects, so a delegate wired to the
        // wrong id throws ClassCastException.
        AnalyzesService gateway = (AnalyzesService) delegate.get();
        result = new AnalyzesGateway(gateway);
        break;
      }
      case 1: {
        ChooseCovidAnalysisFragment fragment = (ChooseCovidAnalysisFragment) delegate.get();
        // The lazy wrapper is created and read at once in NONE mode, so the fragment's arguments
        // are read now without locking and no value is kept between calls.
        CommonChooseCovidServiceArguments value = (CommonChooseCovidServiceArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ChooseCovidAnalysisModule$provideChooseCovidAnalysisArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
        ProvisionChecks.checkNotNullFromProvides(value);
        result = value;
        break;
      }
      case 2: {
        ChatSurveyFragment fragment = (ChatSurveyFragment) delegate.get();
        ChatSurveyArguments value = (ChatSurveyArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ChatSurveyModule$provideChatSurveyArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
        ProvisionChecks.checkNotNullFromProvides(value);
        result = value;
        break;
      }
      case 3: {
        Context context = (Context) delegate.get();
        result = new ContextPermissionChecker(context);
        break;
      }
      case 4: {
        // module must be a CommonStateHandler here and the delegate must supply a Retrofit
        // instance, or the casts throw ClassCastException.
        EhrsApiService service = (EhrsApiService) RetrofitServices.createService((CommonStateHandler) module,
            "retrofit", (Retrofit) delegate.get(), EhrsApiService.class);
        ProvisionChecks.checkNotNullFromProvides(service);
        result = service;
        break;
      }
      case 5: {
        BooleanState2 storage = (BooleanState2) delegate.get();
        result = new BooleanConsumer(storage);
        break;
      }
      case 6: {
        SettingsStore preferencesAdapter = (SettingsStore) delegate.get();
        result = new SelectedApiEndpointPreference(preferencesAdapter);
        break;
      }
      case 7: {
        Context context = (Context) delegate.get();
        result = new FeedbackAttachmentsMessages(context);
        break;
      }
      default: {
        ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) delegate.get();
        result = new ErrorResponseConverter(errorBodyConverter);
        break;
      }
    }
    return result;
  }
}
