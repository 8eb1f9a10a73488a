/*
 * Converts between map coordinates and screen points by calling a ProjectionDelegate and
 * rethrowing RemoteException as an unchecked RuntimeRemoteException. The other two constructors
 * store a SimpleStoryRenderer or a TimedPool in the same delegate field, while both conversion
 * methods cast that field to ProjectionDelegate.
 */
package unnamed;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.concurrent.TimeUnit;

import ru.syrivel.lk.fullscreenstories.screen.view.renderers.SimpleStoryRenderer;

public final class Projection {
    public final Object delegate;

    public Projection(ProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    public final Point toScreenLocation(LatLng latLng) {
        Preconditions.checkNotNull(latLng);
        try {
            return (Point) IObjectWrapper.unwrap(((ProjectionDelegate) this.delegate).toScreenLocation(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final LatLng fromScreenLocation(Point point) {
        try {
            // The point is wrapped in an IObjectWrapper for the delegate call; the LatLng comes
            // back unwrapped.
            return ((ProjectionDelegate) this.delegate).fromScreenLocation(new IObjectWrapper<>(point));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Projection(SimpleStoryRenderer renderer) {
        this.delegate = renderer;
    }

    public Projection() {
        TimeUnit unit = TimeUnit.MINUTES;
        NullChecks.checkNotNullParameter("timeUnit", unit);
        // Builds a TimedPool on the default PoolScheduler with minutes as its time unit.
        TimedPool pool = new TimedPool(PoolScheduler.DEFAULT, unit);
        this.delegate = pool;
    }
}
