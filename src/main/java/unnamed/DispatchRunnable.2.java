/*
 * Holds a branch id plus two untyped objects and, when run, casts them to the types its branch
 * expects. Branch 0 hands new window layout info to a listener entry's consumer. Branch 1 logs a
 * message at a level. Branch 2 passes a call to a CallOut helper. Any other id passes a listener
 * to an AudioFile helper.
 */
package unnamed;

import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.client.LogLevel;
import com.melbevex.sdk.hardware.IAudioFileListener;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.call.CallOut;
import com.melbevex.sdk.internal.hardware.AudioFile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred calls, selected by {@code switchId}.
 */
public final class DispatchRunnable implements Runnable {

    public final Object argument;
    /**
     * Picks the branch in run(). The target and argument must have the types that branch casts
     * them to.
     */
    public final int switchId;

    public final Object target;

    public DispatchRunnable(int switchId, Object target, Object argument) {
        this.switchId = switchId;
        this.target = target;
        this.argument = argument;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.switchId) {
            case 0: {
                SidecarWindowLayoutTracker.ListenerEntry this$0 = (SidecarWindowLayoutTracker.ListenerEntry)this.target;
                WindowFeatures newLayoutInfo = (WindowFeatures)this.argument;
                // Fails fast, with the parameter name in the message, if either value is null,
                // before the consumer is reached.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(newLayoutInfo, "$newLayoutInfo");
                this$0.consumer.accept(newLayoutInfo);
                return;
            }
            case 1: {
                LogLevel level = (LogLevel)this.target;
                String message = (String)this.argument;
                Logger.iWxGtQnFK3Ejj4XQu0(level, message);
                return;
            }
            case 2: {
                CallOut.V2yqa6wwhpgk(((CallOut)this.target), ((ICall)this.argument));
                return;
            }
            // Every id other than 0, 1 and 2 lands here, including negatives. The casts throw
            // ClassCastException unless target is an AudioFile and argument is an
            // IAudioFileListener.
            default: {
                AudioFile.qT1dEAEPr3mj(((AudioFile)this.target), ((IAudioFileListener)this.argument));
            }
        }
    }
}
