/*
 * Runnable that performs one of two deferred actions chosen by kind, casting its three untyped
 * arguments differently in each branch. Kind 0 builds a performance message that holds the second
 * argument and hands it, with the process state, to the holder's logMetric. Any other kind passes
 * all three arguments to a static Client method.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.Ygm3HZxI0SdxvugHloimuYBHmgH5;
import com.google.firebase.perf.v1.ukfGzx9lCcDpeLXLSL4XaRWp;
import com.melbevex.sdk.client.IPushTokenCompletionHandler;
import com.melbevex.sdk.internal.Client;
import com.melbevex.sdk.internal.proto.WSMessage;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;

    public DispatchRunnable3(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionStateHolder connectionStateHolder = (ConnectionStateHolder) this.firstArg;
                Ygm3HZxI0SdxvugHloimuYBHmgH5 metric = (Ygm3HZxI0SdxvugHloimuYBHmgH5) this.secondArg;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.thirdArg;
                // Throws NullPointerException here if the holder is null, before any builder work
                // starts.
                connectionStateHolder.getClass();
                ukfGzx9lCcDpeLXLSL4XaRWp.J44KRH0nZ2CA768UcJxQf newBuilder = ukfGzx9lCcDpeLXLSL4XaRWp.Cs4X1fgL0W62();
                newBuilder.CzZMYoHvXo6Z8();
                ukfGzx9lCcDpeLXLSL4XaRWp.vw4JMmITVxCRzC(newBuilder.aum4cuEdsXhUXrukbQHtp3, metric);
                connectionStateHolder.logMetric(newBuilder, applicationProcessState);
                return;
            default:
                // Arguments are cast as message, string and completion handler, so callers must
                // pass them in that order.
                Client.qT1dEAEPr3mj((WSMessage) this.firstArg, (String) this.secondArg, (IPushTokenCompletionHandler) this.thirdArg);
                return;
        }
    }
}
