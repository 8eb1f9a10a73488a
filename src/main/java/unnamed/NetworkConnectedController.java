/*
 * WorkManager constraint controller for work that needs a connected network, fed by the shared
 * network state from ComponentRegistry.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

public final class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(ComponentRegistry.getInstance(context, taskExecutor).networkState);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Only specs whose required network type is exactly CONNECTED are tracked here.
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // From API 26 on, a connected network counts only once it is validated.
        if (Build.VERSION.SDK_INT < 26) {
            // True means the work must wait; below API 26, being connected alone lifts the
            // constraint.
            return !state.isConnected;
        } else {
            return !(state.isConnected && state.isValidated);
        }
    }
}
