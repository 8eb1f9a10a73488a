package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.sentry.SentryLevel;

import java.util.List;

import renrerel.kotlin.datetime.model.DateModel;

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
import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel;

/**
 * Shared holder for several small callbacks; {@code kind} selects which body runs
 * and {@code target} is the object that body works on.
 */
public final class ActionHandler2 implements io.reactivex.functions.Function, Consumer {

    /**
     * Selects the body: accept runs kinds 0 to 5, apply runs kinds 0 to 9, and any other value
     * runs the default branch of each.
     */
    public final int kind;
    public final Object target;

    public ActionHandler2(int kind,Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind above 5 falls into the default branch, so target must then be a
     * PediatricsGrowthDetailViewModel.
     */
    @Override
    public void accept(Object p0) {
        switch (kind) {
            case 0: {
                PagedSearchViewModelDelegate this_run = (PagedSearchViewModelDelegate) this.target;
                PageResult it= (PageResult) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                // Only an Initial page result triggers a retry signal; every other PageResult is
                // ignored.
                if (it instanceof PageResult.Initial) {this_run.retrySubject.onNext(kotlin.Unit.INSTANCE);}
                return;
                                       }
            case 1: {
                AppointmentDetailViewModel this_run = (AppointmentDetailViewModel) this.target;
                ContactsState it= (ContactsState) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                ServiceNameResolver updater = this_run.getAppointmentScreen();
                NullChecks.checkParameterIsNotNull("it",it);
                // The service name is resolved before taking the lock, so only the field write
                // waits on the view model's monitor.
                String servicePhone= updater.resolveServiceName(it);
                // servicePhone is written while holding the view model's own lock, so readers that
                // synchronize on it see a complete value.
                synchronized (this_run) {
                    NullChecks.checkNotNullParameter("<set-?>",servicePhone);
               this_run.servicePhone =((String) servicePhone);
                }
                return;
                                                                     }
            case 2: {
                ((ValueWrapper2) this.target).setValue((StateValue) p0);
                return;
                   }
            case 3: {
                PasswordRecoveryViewModel this_run = (PasswordRecoveryViewModel) this.target;
                RecoveryState it= (RecoveryState) p0;
                // Checks run in this order and only the first match posts an event; a state
                // matching no branch posts nothing.
                boolean isError = it instanceof RecoveryState.Error;
                AbstractResponseHandler events = this_run.events;
                if (isError) {
                    RecoveryState.Error error = (RecoveryState.Error) it;
                    // Error and EhrNotRegistered are sent to Sentry at ERROR level before the
                    // event is posted; Notice is not reported.
                    SentryReporter.captureMessage(error.message, SentryLevel.ERROR);
                    String message = error.message;
                    events.postResult(new RecoveryEvent.Error(message));
                } else if (it instanceof RecoveryState.EhrsFound) {
                    RecoveryState.EhrsFound found = (RecoveryState.EhrsFound) it;
                    List<EhrId> ehrIds = found.ehrIds;
                    String label = found.label;
                    events.postResult(new RecoveryEvent.EhrsFound(label, ehrIds));
                } else if (NullChecks.areEqual(it, RecoveryState.EhrNotRegistered.INSTANCE)) {
                    SentryReporter.captureMessage("Ehr not registered", SentryLevel.ERROR);
                    events.postResult(RecoveryEvent.EhrNotRegistered.INSTANCE);
                } else if (it instanceof RecoveryState.Notice) {
                    String message = ((RecoveryState.Notice) it).message;
                    events.postResult(new RecoveryEvent.Notice(message));
                } else if (it instanceof RecoveryState.Success) {
                    // Success carries no data of its own; the event is built from the inputs as
                    // they read at this moment, with the date text parsed through dateParser.
                    EhrId ehrId = this_run.ehrId;
                    String text = this_run.textInput.getText();
                    String dateText = this_run.dateInput.getText();
                    DateModel date = this_run.dateParser.parse(dateText);
                    events.postResult(new RecoveryEvent.Success(date, ehrId, text));
                }
                return;
                          }
            case 4: {
                AbstractResponseHandler $this_runLiveData = (ResponseSink) this.target;
                Throwable error= (Throwable) p0;
                NullChecks.checkNotNullParameter("$liveDataDelegate",$this_runLiveData);
                NullChecks.checkParameterIsNotNull("error",error);
                // The error is logged and reported, then an empty list is posted, so observers
                // still receive a result after a failure.
                CoreUtils.logThrowable(null,error);
                CoreUtils.reportUnspecifiedError(error);
                $this_runLiveData.postResult(EmptyList.INSTANCE);
                return;
          }
            case 5: {
                PaymentsInvoiceDetailViewModel this_run = (PaymentsInvoiceDetailViewModel) this.target;
                Throwable error= (Throwable) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkParameterIsNotNull("error",error);
                // The mapped error is wrapped in a list and set as the payments list value.
                this_run.paymentsListData.setValue(AppointmentHelpers.toList(this_run.payInvoiceUseCase.mapError(error)));
                return;
          }
            default: {
                PediatricsGrowthDetailViewModel this_run = (PediatricsGrowthDetailViewModel) this.target;
                Throwable it= (Throwable) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkParameterIsNotNull("it",it);
                // The failure becomes an Error state whose text comes from navigator.toMessage.
                this_run.recordState.setValue(new GrowthState.Error(this_run.navigator.toMessage(it)));
                return;
          }
        }
    }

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
                List<DoctorModel> doctorList = modelData.doctors;
                int pageNum = modelData.page;
                // Page 0 starts from an empty list; later pages build on the subject's current
                // value, and a null value counts as empty.
                List oldData = pageNum == 0 ? EmptyList.INSTANCE : (List) this_run.doctorsStateSubject.getValue();
                if (oldData == null) {
                    oldData = EmptyList.INSTANCE;
                }
                AllDoctorsCellsBuilder cellsBuilder = this_run.cellsBuilder;
                PatientType patientType = this_run.patientType;
                int totalPages = modelData.totalPages;
                // Pages count from zero: with 3 total pages, page 2 is the last. With 0 total
                // pages, page 0 is not treated as last, because -1 != 0.
                boolean isLastPage = (totalPages - 1 == pageNum);
                NullChecks.checkParameterIsNotNull("featureToggles", toggles);
                List<CellItem> cells = cellsBuilder.buildCells(doctorList, oldData, patientType, isLastPage, toggles);
                return new PagedContentData(totalPages,cells);
            }
            case 1: {
                ValueFunction tmp0 = (ValueFunction) this.target;
                List list=(List) p0;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                return (ChoosePatientTypeViewModel.ViewStateData) tmp0.invoke(list);
            }
            case 2:
                return EhrListPresenter.toEhrResult((EhrListPresenter) this.target, (EhrRecords) p0);
            case 3: {
                AppointmentConfirmationService this_run = (AppointmentConfirmationService) this.target;
                AppointmentRequest body = (AppointmentRequest) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkNotNullParameter("body",body);
                ApiSingle request = this_run.apiService.tryMakeSmsAppointment(body);
                // The request result is first mapped with the service mapper, then unwrapped, then
                // passed to the confirmation step together with the original body; each stage
                // consumes the previous stage's output.
                IndexedFunction mapping = new IndexedFunction(2, this_run.mapper);
                io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(request,
                        mapping);
                SingleUnwrapper unwrapper = SingleUnwrapper.INSTANCE;
                SingleFlatMap unwrapped = new SingleFlatMap<>(mapped, unwrapper);
                ConfirmationFunction confirmation = new ConfirmationFunction(1, this_run, body);
                return new SingleFlatMap<>(unwrapped, confirmation);
            }
            case 4: {
                // Target is cast to ExamPredicateFunction, and its result is returned as a
                // Boolean.
                kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.target;
                AuthTokens2 token= (AuthTokens2) p0;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                return (Boolean)tmp0.invoke(token);
            }
            // Kinds 5 to 8 and the default branch only forward the response to their target's
            // adaptResponse.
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
                // The API receives the raw value of the selected EhrId, not the wrapper.
                return this_run.api.getAchievements(selectedEhrId.getValue());
            }
            default: {
                AbstractResponseHandler this_run = (AbstractResponseHandler) this.target;
                retrofit2.Response it= (retrofit2.Response) p0;
                return this_run.adaptResponse(it);
            }
        }
    }
}
