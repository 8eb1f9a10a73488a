/*
 * Runs one of two deferred actions chosen by type. Type 0 makes a trace from a Timer through the
 * owning TraceRecorder and keeps it in that recorder's traces list, and any other type passes an
 * ICE connection state to a PCStream static method.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;
import com.melbevex.sdk.internal.call.PCStream;

import org.webrtc.PeerConnection;

public final class DeferredTask implements Runnable {
   public final Object argument;

   public final Object owner;

   public final int type;

   public DeferredTask(int type, Object owner, Object argument) {
      this.type = type;
      this.owner = owner;
      this.argument = argument;
   }

   @Override public final void run() {
      switch(this.type) {
         case 0:  {
            TraceRecorder instance = (TraceRecorder) owner;
            Timer result = (Timer) argument;
            com.google.firebase.perf.v1.V4hbTMcyoa createTrace = instance.createTrace(result);
            // A null trace is dropped rather than added.
            if (createTrace != null) {
               instance.traces.add(createTrace);
            }
            return;
         }
         default: PCStream.zProvqpaUMaefPSeh((PCStream) owner, (PeerConnection.IceConnectionState) argument);
      }
   }
}
