/*
 * ActionHandler2 packs many RxJava callbacks into one class: the constructor fixes a kind and a
 * target, and each call to accept or apply switches on kind, casts target and the incoming value
 * to the types that branch expects, and runs that branch's body. The accept branches update state
 * on the target, such as emitting on retrySubject, storing servicePhone, passing a value to
 * setValue, posting an empty list after an error, or recording an error state. The apply branches
 * turn an input into a result, such as building doctor cells for a page, calling a function,
 * chaining an SMS appointment request, or passing a Retrofit response to adaptResponse. Both
 * fields are final, so calls share no changing state.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.json.JSONException;

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.appointments.make.doctors.all.model.AllDoctorsViewModel;
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder.AllDoctorsCellsBuilder;
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.doctors.model.DoctorModel;

/**
 * Shared holder for several small callbacks; {@code kind} selects which body runs
 * and {@code target} is the object that body works on.
 */
public final class ActionHandler2 implements io.reactivex.functions.Function, Consumer {

    /**
     * Selects the body: accept runs kinds 0 to 5 (kind 3, another PasswordRecoveryViewModel's,
     * is left out; kind 5 is in InvoicePaymentsErrorConsumer), apply runs kinds 0 to 9 (kind 2,
     * EhrListPresenter's, is left out), and any other value runs
     * the default branch of each.
     */
    public final int kind;
    /**
     * Each branch casts this to a different type, so it must match what the branch chosen by kind
     * expects, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Both values are set once here, so one instance always runs the same branch of accept and of
     * apply.
     */
    public ActionHandler2(int kind,Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 3, 5 and any kind above 5 fall into the default branch, so target must then be a
     * PediatricsGrowthDetailViewModel.
     */
    @Override
    public void accept(Object p0) {
        switch (kind) {
            case 0: {
                PagedSearchViewModelDelegate this_run = (PagedSearchViewModelDelegate) this.target;
                PageResult it= (PageResult) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                // Only an Initial page result triggers the emission; any other PageResult is
                // ignored and the method just returns.
                if (it instanceof PageResult.Initial) {this_run.retrySubject.onNext(kotlin.Unit.INSTANCE);}
                return;
                                       }
            case 1: {
                AppointmentDetailViewModel this_run = (AppointmentDetailViewModel) this.target;
                ContactsState it= (ContactsState) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                // The phone is resolved from the contacts state before the lock is taken, so only
                // the write to servicePhone runs inside the synchronized block.
                ServiceNameResolver updater = this_run.getAppointmentScreen();
                NullChecks.checkParameterIsNotNull("it",it);
                String servicePhone= updater.resolveServiceName(it);
                // Locking on the view model makes this write exclusive with any other code
                // synchronized on the same instance.
                synchronized (this_run) {
                    NullChecks.checkNotNullParameter("<set-?>",servicePhone);
               this_run.servicePhone =((String) servicePhone);
                }
                return;
                                                                     }
            // p0 is not cast or checked here; whatever value arrives is handed to setValue as it
            // is.
            case 2: {
                ((ValueWrapper2) this.target).setValue(p0);
                return;
                   }
            case 4: {
                StateHolder $this_runLiveData = (StateHolder) this.target;
                Throwable error= (Throwable) p0;
                NullChecks.checkNotNullParameter("$liveDataDelegate",$this_runLiveData);
                NullChecks.checkParameterIsNotNull("error",error);
                // The error is logged and reported first, then the holder receives an empty list
                // instead of the failure.
                CoreUtils.logThrowable(null,error);
                CoreUtils.reportUnspecifiedError(error);
                $this_runLiveData.postResult(EmptyList.INSTANCE);
                return;
          }
            default: {
                PediatricsGrowthDetailViewModel this_run = (PediatricsGrowthDetailViewModel) this.target;
                Throwable it= (Throwable) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkParameterIsNotNull("it",it);
                // The failure becomes an Error state whose text comes from navigator.describe.
                this_run.recordState.setValue(new GrowthState.Error(this_run.navigator.describe(it)));
                return;
          }
        }
    }

    /**
     * The result is returned as Object, so callers must cast it to what their kind produces, for
     * example PagedContentData for kind 0 or a Single for kind 3.
     */
    @Override
    public Object apply(Object p0) throws JSONException {
        switch (this.kind) {
            case 0: {
                AllDoctorsViewModel this_run = (AllDoctorsViewModel) this.target;
                Pair<DoctorsListModel, FeatureToggles> pair = (Pair<DoctorsListModel, FeatureToggles>) p0;
                NullChecks.checkNotNullParameter("this$0", this_run);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                DoctorsListModel modelData = pair.component1();
                FeatureToggles toggles = pair.component2();
                List<DoctorModel> doctorList = modelData.getDoctors();
                int pageNum = modelData.getCurrentPage();
                // Page 0 starts from an empty list, so a fresh load drops earlier cells; later
                // pages start from the subject's current value, and fall back to empty when it
                // holds none.
                List oldData = pageNum == 0 ? EmptyList.INSTANCE : (List) this_run.doctorsStateSubject.getValue();
                if (oldData == null) {
                    oldData = EmptyList.INSTANCE;
                }
                AllDoctorsCellsBuilder cellsBuilder = this_run.cellsBuilder;
                PatientType patientType = this_run.patientType;
                int totalPages = modelData.getTotalPages();
                // Pages count from zero, so with totalPages 3 only pageNum 2 is the last page;
                // with totalPages 0 no page matches, because pageNum would have to be -1.
                boolean isLastPage = (totalPages - 1 == pageNum);
                NullChecks.checkParameterIsNotNull("featureToggles", toggles);
                List<Countable> cells = cellsBuilder.build(doctorList, oldData, patientType, isLastPage, toggles);
                // The total page count is returned with the cells, not the current page number.
                return new PagedContentData(totalPages,cells);
            }
            case 1: {
                ValueFunction tmp0 = (ValueFunction) this.target;
                List list=(List) p0;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                // The function's result is cast to ViewStateData, so it must return that type.
                return (ChoosePatientTypeViewModel.ViewStateData) tmp0.invoke(list);
            }
            case 3: {
                AppointmentConfirmationService this_run = (AppointmentConfirmationService) this.target;
                AppointmentRequest body = (AppointmentRequest) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkNotNullParameter("body",body);
                // The request is wrapped in three stages: map with the mapper, flat-map through
                // APPOINTMENTS_MAPPER, then flat-map into a ConfirmationFunction that carries the
                // same body; building these operators subscribes to nothing, so the chain runs
                // only once the returned Single is subscribed.
                io.reactivex.Single request = this_run.getApiService().tryMakeSmsAppointment(body);
                ResultCallAdapter mapping = this_run.getMapper();
                io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(request,
                        mapping);
                OptionalAppointmentsMapper unwrapper = OptionalAppointmentsMapper.APPOINTMENTS_MAPPER;
                SingleFlatMap unwrapped = new SingleFlatMap<>(mapped, unwrapper);
                ConfirmationFunction confirmation = new ConfirmationFunction(1, this_run, body);
                return new SingleFlatMap<>(unwrapped, confirmation);
            }
            case 4: {
                kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.target;
                AuthTokens2 token= (AuthTokens2) p0;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                // The function's result is cast to Boolean, so it must return one.
                return (Boolean)tmp0.invoke(token);
            }
            // Kinds 5 to 8 and the default branch share one body and differ only in the type
            // target is cast to; each passes the response straight to adaptResponse with no null
            // check.
            case 5: {
                EsiaErrorMapper this_run = (EsiaErrorMapper) this.target;
                retrofit2.Response it= (retrofit2.Response) p0;
                return this_run.adaptResponse(it);
            }
            case 6: {
                DoctorSpecialitiesMapper this_run = (DoctorSpecialitiesMapper) this.target;
                retrofit2.Response it= (retrofit2.Response) p0;
                return this_run.adaptResponse(it);
            }
            case 7: {
                EhrListResponseHandler this_run = (EhrListResponseHandler) this.target;
                retrofit2.Response it= (retrofit2.Response) p0;
                return this_run.adaptResponse(it);
            }
            case 8: {
                ResponseMapper this_run = (ResponseMapper) this.target;
                retrofit2.Response it= (retrofit2.Response) p0;
                return this_run.adaptResponse(it);
            }
            case 9: {
                ReferralAchievementsSource this_run = (ReferralAchievementsSource) this.target;
                EhrId selectedEhrId= (EhrId) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkParameterIsNotNull("selectedEhrId",selectedEhrId);
                // Only the raw value inside the EhrId is sent to the API, and the API's result is
                // returned unchanged.
                return this_run.api.getAchievements(selectedEhrId.getValue());
            }
            // Negative kinds also land here, so target must then be an AbstractResponseHandler.
            default: {
                AbstractResponseHandler this_run = (AbstractResponseHandler) this.target;
                retrofit2.Response it= (retrofit2.Response) p0;
                return this_run.adaptResponse(it);
            }
        }
    }
}
