package unnamed;

import android.location.Location;

import ru.syrivel.lk.domain.common.location.LocationModel;

/**
 * Case 2 of MappingDispatcher.apply, moved here because LocationTracker stays out of the build (many own
 * errors); nothing constructs it.
 */
public final class LocationModelFunction implements io.reactivex.functions.Function {
    public final Object target;

    public LocationModelFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                LocationTracker self = (LocationTracker) target;
                Location loc = (Location) arg;
                // Throws a NullPointerException at once if target is null.
                self.getClass();
                return new LocationModel(loc.getLatitude(), loc.getLongitude());
    }
}
