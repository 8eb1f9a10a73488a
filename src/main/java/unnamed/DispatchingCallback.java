package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import renrerel.kotlin.datetime.model.DateModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.MapBuilder;

import org.json.JSONException;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.common.util.DoctorsModelUtilsKt;
import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel;
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel;
import ru.syrivel.lk.pincode.create.model.CreatePinCodeViewModel;

/**
 * Shared callback for several screens: {@code type} selects which body runs,
 * {@code capturedTarget} is the object the body works on.
 */
public final class DispatchingCallback implements Function, Consumer {

   /**
    * The same type number selects unrelated bodies in accept and apply. accept handles 0 to 5 and
    * apply handles 0 to 8. Any other number falls through to the default branch of each method, so
    * the captured target must match the branch that will actually run. (accept 3, EhrListPresenter's,
    * is EhrListPresenterRecordsConsumer now; apply's AppComponentHolder default is
    * AppComponentHolderEhrFunction, and apply 8 is the default. accept 5 is CardDeleteErrorConsumer,
    * apply 6 RemoteConfigWaitFunction and apply 7 PaymentsListStateFunction now.)
    */
   public final int type;
   public final Object capturedTarget;

   public DispatchingCallback(int type, Object capturedTarget) {
      this.type = type;
      this.capturedTarget = capturedTarget;
   }

   @Override
   public void accept(Object value) throws JSONException {
      // Each branch casts capturedTarget and value unchecked, so a mismatched type and target pair
      // fails with a ClassCastException at the cast.
      switch (type) {
         case 0:
            AppointmentEventHandler.handleError((AppointmentEventHandler) capturedTarget, (Throwable) value);
            return;
         case 1: {
            final ChooseDoctorViewModel this$0 = (ChooseDoctorViewModel) capturedTarget;
            Disposable it = (Disposable) value;
            NullChecks.checkNotNullParameter("this$0", this$0);

            // Runs on subscription: the screen state is replaced by a single loading cell before
            // any data arrives.
            List cells = CollectionsKt.listOf(LoadingCell2.INSTANCE);
            this$0.getStateSubject().onNext(cells);
            return;
         }
         case 2: {
            final AppointmentRegistrationViewModel this$0 = (AppointmentRegistrationViewModel) capturedTarget;

            Throwable it = (Throwable) value;
            this$0.getClass();

            CoreUtils.reportError("Received an unspecified error during ESIA communication", it);
            // The registration text is still loaded after an error, built from the error result,
            // so the screen is not left without content.
            this$0.loadRegistrationText(this$0.getResultHandler().describe(it));
            return;
         }
         case 4: {
            final CreatePinCodeViewModel this$0 = (CreatePinCodeViewModel) capturedTarget;
            Boolean fingerprintAvailable = (Boolean) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            AnalyticsEvent lockScreenEvent = AnalyticsEventsFactory.INSTANCE.getLockScreen();
            AnalyticsEventsFactory.PinCodeActivationSource source = this$0.getActivationSource();
            NullChecks.checkNotNullParameter("source", source);
            Map params = AnalyticsParams.of(
                  "From",
                  source.getParamValue());
            AnalyticsEvent event = new AnalyticsEvent("Activate PIN-code", params);
            // The activation event is tracked before the PIN screen becomes visible, with the
            // activation source as its "From" parameter.
            this$0.getNavigator4().setListener(event);
            NullChecks.checkParameterIsNotNull("fingerprintAvailable", fingerprintAvailable);
            final boolean it = fingerprintAvailable;
            final PinCodeViewState.VisibleState result = new PinCodeViewState.VisibleState(
                  it);
            this$0.getPinCodeState().onNext(result);
            return;
         }
         default: {
            final ValueFunction function = (ValueFunction) capturedTarget;
            Boolean it = (Boolean) value;
            NullChecks.checkNotNullParameter("$onChecked", function);
            NullChecks.checkParameterIsNotNull("it", it);
            // Forwards the Boolean unchanged; a null value is rejected by the check above before
            // the function is called.
            function.invoke(it);
            return;
         }
      }
   }

   @Override
   public Object apply(Object value) {
      switch (type) {
         case 0: {
            final SurveyOwner this$0 = (SurveyOwner) capturedTarget;
            final Pair destructuringParam = (Pair) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("<name for destructuring parameter 0>",
                  destructuringParam);
            AppointmentFullModel component1 = (AppointmentFullModel) destructuringParam.getFirst();
            ApiResult component2 = (ApiResult) destructuringParam.getSecond();

            String doctorSpeciality = DoctorsModelUtilsKt.joinDoctorSpecialities(
                  component1.getDoctorSpecialities().specialitiesFor(component1.getAgeType()));
            String date = this$0.dateFormatter.formatDateTime(component1.getDate());
            String doctorName = component1.getDoctorName();
            String doctorPhotoUrl = component1.getDoctorPhotoUrl();

            AppointmentSurveyCommonData appointmentData = new AppointmentSurveyCommonData(date,
                  doctorName,
                  doctorPhotoUrl,
                  doctorSpeciality);
            // Side effect: the appointment header data is stored on the owner. The second half of
            // the pair is then passed on unchanged.
            this$0.appointmentData = appointmentData;

            return component2;
         }
         case 1:
            return ((SurveyLoader) capturedTarget).adaptResponse((retrofit2.Response) value);
         case 2:
            return ((PasswordRecoveryApiService) capturedTarget).submitNewPasswordAfterRecovery(
                  (PasswordRecoveryRequest) value);
         case 3:
            return ((ResponseMapper) capturedTarget).adaptResponse((retrofit2.Response) value);
         case 4:
            return ((ErrorBodyHandler) capturedTarget).adaptResponse((retrofit2.Response) value);
         case 5: {
            Iterable elements = (List) capturedTarget;
            Iterable entityList = (List) value;
            NullChecks.checkNotNullParameter("$elements", elements);
            NullChecks.checkNotNullParameter("entityList", entityList);

            // entities indexed by their key, keeping the list order
            int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entityList, 10));
            // Capacity never drops below 16, even for an empty or short entity list.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap entityMap = new LinkedHashMap<>(initialCapacity);
            for (Object entity : entityList) {
               // If two entities share a key, the later one overwrites the earlier and only its
               // value is used.
               entityMap.put(((SurveyElement) entity).key, entity);
            }

            // elements without a stored entity default to true
            MapBuilder result = new MapBuilder<>();
            // The result follows the order of the elements, not of the entities. Entities whose
            // key is not among the elements are ignored.
            for (String element : (Iterable<String>) elements) {
               if (entityMap.containsKey(element)) {
                  Object item = entityMap.get(element);
                  NullChecks.checkNotNull(item);

                  // The stored flag is the negation of the entity's value: an entity with value
                  // true maps to false.
                  result.put(element, !((SurveyElement) item).value);
                  continue;
               }
               result.put(element, Boolean.TRUE);
            }
            return result.build();
         }
         default: {
            final PinCodeViewModel3 this$0 = (PinCodeViewModel3) capturedTarget;
            String encodedPinCode = (String) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("encodedPinCode", encodedPinCode);

            MessageSourceHolder component12 = this$0.getNavigator5();

            component12.getClass();

            // Returns whatever the source resolves for the encoded PIN; this branch does no
            // further mapping.
            return component12.getSource().filterByName(encodedPinCode);
         }
      }
   }
}
