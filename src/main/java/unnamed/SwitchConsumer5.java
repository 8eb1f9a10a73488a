package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.auth.password.temp.model.TempPasswordChangeViewModel;
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType;
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel;

import timber.log.Timber;

/**
 * One consumer class whose body is chosen by switchWithDefaultId. The owner is cast to the type
 * that id expects, so a mismatched pair throws ClassCastException.
 */
public final class SwitchConsumer5 implements Consumer {

  public final int switchWithDefaultId;
  public final Object owner;

  public SwitchConsumer5(int i, Object obj) {
    this.switchWithDefaultId = i;
    this.owner = obj;
  }

  // Runs the body selected by switchWithDefaultId against owner.
  @Override
  public final void accept(Object obj) {
    // Any id other than 0, 1 and 5 to 7 falls to the default branch (cases 2, 3, 4, 8 and 9 moved to
    // RegistrationViewEventConsumer, PageLoadErrorConsumer, BannerCloseConsumer, PinCodeStateConsumer
    // and RecommendationsCountersErrorConsumer).
    switch (this.switchWithDefaultId) {
      case 0:
        {
          TimeChooseViewModel this$0 = (TimeChooseViewModel) this.owner;
          Throwable error = (Throwable) obj;
          this$0.getClass();
          // The log call runs only when at least one Timber tree is planted.
          if (Timber.treeCount() > 0) {
            Timber.e(error, "Failed to refresh");
          }
          // Published whether or not anything was logged.
          this$0.weekFilterState.publish(SummaryItemKind.Tertiary.INSTANCE);
          return;
        }
      case 1:
        {
          TempPasswordChangeViewModel this$02 = (TempPasswordChangeViewModel) this.owner;
          Throwable error2 = (Throwable) obj;
          // Both password inputs are cleared before the error state is published.
          this$02.getNewPassword().set("");
          this$02.getRepeatPassword().set("");
          CoreUtils.logThrowable("Failed to change temp password", error2);
          if (Timber.treeCount() > 0) {
            Timber.e(error2, "Failed to change temp password");
          }
          this$02.getStateLiveData().publish(
              new PasswordChangeState.Error(error2));
          return;
        }
      case 5:
        {
          DepositListHolder this$06 = (DepositListHolder) this.owner;
          Throwable exception = (Throwable) obj;
          this$06.getClass();
          // The same error is both reported and logged under one message.
          CoreUtils.reportError("Failed to load deposit list", exception);
          CoreUtils.logThrowable("Failed to load deposit list", exception);
          // Replaces the whole list with a single error item.
          this$06.itemsState.publish(CollectionsKt.listOf(this$06.errorItemFactory.create(exception)));
          return;
        }
      case 6:
        {
          PatientDataViewModel this$07 = (PatientDataViewModel) this.owner;
          List data = (List) obj;
          CellsBuilder cellsBuilder = this$07.resourceProvider;
          cellsBuilder.getClass();
          NullChecks.checkNotNullParameter("data", data);
          ArrayList arrayList = new ArrayList();
          // The header always comes first, so empty data still yields a one-item list.
          arrayList.add(new PediatricsHeaderTextCell());
          Iterator it = data.iterator();
          while (it.hasNext()) {
            PediatricsCheckupsGroupModel pediatricsCheckupsGroupModel = (PediatricsCheckupsGroupModel) it.next();
            List checkupModels = pediatricsCheckupsGroupModel.getCheckupModels();
            // Capacity is the collection size, or 10 when the input is not a Collection.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkupModels, 10));
            Iterator it2 = checkupModels.iterator();
            while (it2.hasNext()) {
              arrayList2.add(new PediatricCheckupItemCell((PediatricsCheckupModel) it2.next()));
            }
            // One group cell per group, carrying its formatted suggested date and its checkup
            // cells.
            arrayList.add(new PediatricsCheckupGroupCell(pediatricsCheckupsGroupModel,
                cellsBuilder.dateFormatter.format(pediatricsCheckupsGroupModel.getSuggestedDate()), arrayList2));
          }
          this$07.patientsSubject.publish(arrayList);
          return;
        }
      case 7:
        {
          PediatricGrowthViewModel this$08 = (PediatricGrowthViewModel) this.owner;
          Iterable records = (List) obj;
          this$08.getClass();
          NullChecks.checkNotNullParameter("records", records);
          // Three passes over the records build the height (primary), weight (secondary) and head
          // (tertiary) lists. Each list has one entry per record.
          ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
          Iterator it3 = records.iterator();
          while (it3.hasNext()) {
            AgeDateInfo source = (AgeDateInfo) it3.next();
            NullChecks.checkNotNullParameter("source", source);
            arrayList3.add(new MeasurementHistoryRecord.HeightMeasurementHistoryRecord(source.getPrimary(), source));
          }
          ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
          Iterator it4 = records.iterator();
          while (it4.hasNext()) {
            AgeDateInfo source2 = (AgeDateInfo) it4.next();
            NullChecks.checkNotNullParameter("source", source2);
            arrayList4.add(new MeasurementHistoryRecord.WeightMeasurementHistoryRecord(source2.getSecondary(), source2));
          }
          ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
          Iterator it5 = records.iterator();
          while (it5.hasNext()) {
            AgeDateInfo source3 = (AgeDateInfo) it5.next();
            NullChecks.checkNotNullParameter("source", source3);
            arrayList5.add(new MeasurementHistoryRecord.HeadMeasurementHistoryRecord(source3.getTertiary(), source3));
          }
          this$08.growthData = new SummarySections(arrayList3, arrayList4, arrayList5);
          // A tab already chosen is kept and refreshed.
          MeasurementType measurementType = (MeasurementType) this$08.selectedTab.getValue();
          if (measurementType != null) {
            this$08.selectMeasurement(measurementType, true);
            return;
          }
          SummarySections summarySections = this$08.growthData;
          NullChecks.checkNotNull(summarySections);
          List firstItems = summarySections.getFirstItems();
          // Otherwise the first non-empty type is picked in the order height, weight, head. Head
          // is the fallback even when empty. For example, empty height with some weight selects
          // WEIGHT.
          if (SummarySections.Companion.allValuesEmpty(firstItems) && SummarySections.Companion.allValuesEmpty(summarySections.getSecondItems())) {
            this$08.selectMeasurement(MeasurementType.HEAD, true);
            return;
          } else if (SummarySections.Companion.allValuesEmpty(firstItems)) {
            this$08.selectMeasurement(MeasurementType.WEIGHT, true);
            return;
          } else {
            this$08.selectMeasurement(MeasurementType.HEIGHT, true);
            return;
          }
        }
      default:
        // Here the owner must be a TelemedRoomViewModel and the value a LoginAction.
        TelemedRoomViewModel.onCredentialsResult((TelemedRoomViewModel) this.owner, (LoginAction) obj);
        return;
    }
  }
}
