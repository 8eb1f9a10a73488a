/*
 * Holds a target and two arguments so that a later run() makes one of two static calls, chosen by
 * caseIndex. Case 0 passes a Client and two strings. Any other index passes an EglRenderer, a
 * CountDownLatch and a frame listener.
 */
package unnamed;

import com.melbevex.sdk.internal.Client;

import java.util.concurrent.CountDownLatch;

import org.webrtc.EglRenderer;

public final class DeferredCallRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredCallRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                Client.mxa6r0Zve7E0ROGthnl1jyF8((Client) obj3, (String) obj2, (String) obj);
                return;
            // Every index other than 0 lands here, so mismatched argument types fail with
            // ClassCastException at these casts.
            default:
                EglRenderer.KrrcSMReOtn2xhK0dNZvdMKPVMS((EglRenderer) obj3, (CountDownLatch) obj2, (EglRenderer.FrameListener) obj);
                return;
        }
    }
}
