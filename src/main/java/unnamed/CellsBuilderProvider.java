/*
 * Builds one of five objects, with caseIndex choosing which. Each branch casts source to the type
 * it expects and reads one value from each provider. It passes each value with a label to
 * Intrinsics and hands both to a constructor. Every call to get() creates a new instance, because
 * nothing is cached.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.details.view.adapter.builders.AppointmentDetailCellsBuilder;
import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.map.DepartmentsFullScreenMapInteractor;
import ru.syrivel.lk.summary.common.di.SummaryModule;
import ru.syrivel.lk.summary.common.view.adapter.builders.SummaryCellsBuilder;

public final class CellsBuilderProvider
  implements Provider2
{
  // Selects which dependency get() builds
  public final int caseIndex;
  
  public final Object source;
  
  public final Provider3 firstProvider;
  
  public final Provider3 secondProvider;
  
  /**
   * Arguments come in the order source, first provider, second provider, index. The index is
   * stored without a range check, so any value other than 0 to 3 selects the default branch.
   */
  public CellsBuilderProvider(Object paramObject, Provider3 paramProvider, Provider3 paramProvider2, int paramInt)
  {
    this.caseIndex = paramInt;
    this.source = paramObject;
    this.firstProvider = paramProvider;
    this.secondProvider = paramProvider2;
  }
  
  @Override
  public final Object get()
  {
    int i = this.caseIndex;
    Object localObject1 = this.source;
    Object localObject2 = this.firstProvider;
    Provider3 localProvider3 = this.secondProvider;
    Object localObject3;
    switch (i)
    {
    // The default branch differs from the others: it passes the providers themselves to Intrinsics
    // before calling get(), then passes each result again under a label ending in get(). Source
    // must be a SummaryModule.
    default: 
    {
      ((SummaryModule)localObject1).getClass();
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("resourcesManager", localObject2);
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("dateTimeFormatter", localProvider3);
      Object resources = ((Provider3)localObject2).get();
      Intrinsics.iIilfuZaFlSg5L1puZ("resourcesManager.get()", resources);
      ResourceProvider resourcesManager = (ResourceProvider)resources;
      Object formatter = localProvider3.get();
      Intrinsics.iIilfuZaFlSg5L1puZ("dateTimeFormatter.get()", formatter);
      DateTimeFormatter dateTimeFormatter = (DateTimeFormatter)formatter;
      localObject3 = new SummaryCellsBuilder(dateTimeFormatter, resourcesManager);
      break;
    }
    case 3: 
    {
      ProgressDialogHelper module = (ProgressDialogHelper)localObject1;
      ViewResultsBuilder viewResultsBuilder = (ViewResultsBuilder)((Provider3)localObject2).get();
      EmptyHolder2 propertyCellBuilder = (EmptyHolder2)localProvider3.get();
      // The result of getClass() is discarded. The call throws NullPointerException for a null
      // source, but only after both providers have already been read.
      module.getClass();
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("viewResultsBuilder", viewResultsBuilder);
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("propertyCellBuilder", propertyCellBuilder);
      localObject3 = new MedicalInfoTableMapper(viewResultsBuilder, propertyCellBuilder);
      break;
    }
    // Only the categoryType field of the arguments is kept. A null arguments value makes reading
    // that field throw NullPointerException.
    case 2: 
    {
      FormatHelper module = (FormatHelper)localObject1;
      SearchDoctorArguments arguments = (SearchDoctorArguments)((Provider3)localObject2).get();
      AppointmentSlotsRepository2 gateway = (AppointmentSlotsRepository2)localProvider3.get();
      module.getClass();
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("arguments", arguments);
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("gateway", gateway);
      AppointmentCategoryTypeModel categoryType = arguments.categoryType;
      localObject3 = new CategoryTypeRepository(categoryType, gateway);
      break;
    }
    case 1: 
    {
      ViewExtensionsKt module = (ViewExtensionsKt)localObject1;
      StateHolder15 getUserLocationUseCase = (StateHolder15)((Provider3)localObject2).get();
      ObserveUserLocationUseCase observeUserLocationUseCase = (ObserveUserLocationUseCase)localProvider3.get();
      module.getClass();
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("getUserLocationUseCase", getUserLocationUseCase);
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("observeUserLocationUseCase", observeUserLocationUseCase);
      localObject3 = new DepartmentsFullScreenMapInteractor(getUserLocationUseCase, observeUserLocationUseCase);
      break;
    }
    // Index 0 uses the same source type as index 1. Its constructor takes the formatter before the
    // resources.
    case 0: 
    {
      ViewExtensionsKt module = (ViewExtensionsKt)localObject1;
      ResourceProvider resourcesManager = (ResourceProvider)((Provider3)localObject2).get();
      DateTimeFormatter dateTimeFormatter = (DateTimeFormatter)localProvider3.get();
      module.getClass();
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("resourcesManager", resourcesManager);
      Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("dateTimeFormatter", dateTimeFormatter);
      localObject3 = new AppointmentDetailCellsBuilder(dateTimeFormatter, resourcesManager);
      break;
    }
    }
    // localObject3 is assigned on every path because the default branch covers every index not
    // listed.
    return localObject3;
  }
}
