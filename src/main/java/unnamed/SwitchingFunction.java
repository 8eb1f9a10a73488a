/*
 * Implements an Rx Function whose behaviour is chosen by switchId, with target holding the object
 * each case needs. Cases 0, 2 and 3 adapt a Retrofit Response through a handler, case 1 builds a
 * Single for the latest dashboard result of an EHR id, case 4 computes a boolean from a flag and
 * view settings, and every other id checks a message's length against a view model's limits.
 */
package unnamed;

import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class SwitchingFunction implements io.reactivex.functions.Function {
  public final Object target;

  public final int switchId;

  public SwitchingFunction(int switchId, Object target) {
    this.switchId = switchId;
    this.target = target;
  }

  @Override
  public final Object apply(Object obj) {
    AbstractResponseHandler handler;
    // Cases 0, 2 and 3 only pick a handler, then fall through to adaptResponse, which requires obj
    // to be a Retrofit Response. (Case 3's DateModelMapper is out of the build, so it is cast to its base.)
    switch (switchId) {
      case 0:
        // The handler's class name is lost (the same lost name types RegistrationRepository's step-3 mapper).
        handler = (AbstractResponseHandler) target;
        break;

      case 1:
        DashboardRepositoryImpl repository = (DashboardRepositoryImpl) target;
        EhrId selectedEhrId = (EhrId) obj;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullExpressionValue(selectedEhrId, "selectedEhrId");
        // The request takes the selected EHR id's value and a fixed second argument of 25.
        Single latestResult = repository.dashboardApiService.getLatestResult(selectedEhrId.getValue(), 25);
        SummarySectionsMapper valueMapper = repository.mapper;
        latestResult.getClass();
        // The raw result is mapped by the repository's summary mapper, then flat-mapped by
        // LatestResultFlatMapper; no request runs until the returned Single is subscribed.
        io.reactivex.internal.operators.single.SingleMap singleSource = new io.reactivex.internal.operators.single.SingleMap(latestResult, valueMapper);
        LatestResultFlatMapper mapper = LatestResultFlatMapper.INSTANCE;
        return new SingleFlatMap(singleSource, mapper);

      case 2:
        handler = (TitlePairTransformer) target;
        break;

      case 3:
        handler = (AbstractResponseHandler) target;
        break;

      case 4:
        Boolean firstEntrance = (Boolean) target;
        ViewSettings pinSettings = (ViewSettings) obj;
        Intrinsics.checkNotNullParameter(firstEntrance, "$firstEntrance");
        Intrinsics.checkNotNullParameter(pinSettings, "pinSettings");
        // The result is true only when firstEntrance is true, avatars are shown and compact mode
        // is off; true, true and false give true, while a true compact mode gives false.
        return firstEntrance && pinSettings.getShowAvatars() && !pinSettings.getCompactMode();

      default:
        RequestCallDoctorViewModel viewModel = (RequestCallDoctorViewModel) target;
        String inputString = (String) obj;
        viewModel.getClass();
        // The length must be positive and within the view model's minimum and maximum, both
        // inclusive; with minimum 10 and maximum 500, a 9-character string gives false, and an
        // empty string is rejected even when the minimum is 0.
        return (inputString.length() > 0) && (inputString.length() <= viewModel.getMessageMaxLength()) && (inputString.length() >= viewModel.getMessageMinLength());
    }
    return handler.adaptResponse((retrofit2.Response) obj);
  }
}
