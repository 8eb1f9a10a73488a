package ru.syrivel.lk.appointments.make.schedule.view;

import io.reactivex.functions.Consumer;
import android.os.Bundle;
import kotlin.Pair;
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment;
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments;
import unnamed.*;

/**
 * Case 1 of ConsumerAdapter.accept, moved here because ScheduleFragment stays out of the build.
 */
public final class ScheduleMapNavigationConsumer implements Consumer {
    public final Object target;

    public ScheduleMapNavigationConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(final Object p1) {
        ScheduleMapNavigationConsumer adapled = this;
                ScheduleFragment fragment1 = (ScheduleFragment)adapled.target;
                DepartmentsFullScreenMapArguments options9 = (DepartmentsFullScreenMapArguments)p1;
                int defaultValue = ScheduleFragment.DEFAULT_VALUE;
                fragment1.getClass();
                Bundle bundle2 = BundleFactory.create(new Pair("DepartmentsFullScreenMapFragment_ARG_KEY", options9));
                int resourceId2 = ru.avapeter.selfservice.R.id.action_schedule_to_departments_fullscreen_map;
                CommonHelpers.findNavController(fragment1).navigate(resourceId2,bundle2,null,null);
    }
}
