/*
 * Returns a new instance picked by caseIndex. 0 gives DefaultModuleInstance, 1 gives a schedule
 * date range and 2 gives NotificationsRepository. Any other value gives
 * MedicalInfoSurveyCellsBuilder. The argument is cast to the type tied to that case and checked
 * only for null.
 */
package unnamed;

import java.util.Calendar;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData;
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyCellsBuilder;

public final class SwitchingInstanceProvider implements Provider2 {

    public final int caseIndex;

    public final Object argument;

    public SwitchingInstanceProvider(int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        // The case labels are out of order, but switch dispatch does not depend on label order.
        // Default catches every value other than 0, 1 and 2.
        switch (this.caseIndex) {
            case 2:
                ((ColorSpaceUtils)argument).getClass();
                return new NotificationsRepository();
            case 0:
                ((AppointmentOptionalMapper)argument).getClass();
                return new DefaultModuleInstance();
            default:
                ((ViewReflector)argument).getClass();
                return new MedicalInfoSurveyCellsBuilder();
            case 1:
                ((CardViewDelegate)argument).getClass();
                // The range runs from the start of today to six months later.
                long timeInMillis = ViewExtensionsKt.getStartOfDay().getTimeInMillis();
                DateModel model = new DateModel(timeInMillis);
                // A second call to getStartOfDay gives a separate Calendar to shift, leaving the
                // start value untouched. If the target month is shorter, Calendar.add clamps the
                // day to that month's last day.
                Calendar calendar = ViewExtensionsKt.getStartOfDay();
                // six months ahead
                calendar.add(2, 6);
                long timeInMillis2 = calendar.getTimeInMillis();
                DateModel model2 = new DateModel(timeInMillis2);
                // The last two fields of the range are left null.
                return new ScheduleDatesRangeData(model, model2, null, null);
        }
    }
}
