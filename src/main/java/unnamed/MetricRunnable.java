/*
 * Runnable whose work is chosen by kind. The non-zero branch builds a new message for a network
 * request metric and passes it to the holder's log method together with the application process
 * state. The target, metric and state fields are cast only inside run.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.ukfGzx9lCcDpeLXLSL4XaRWp;

import java.io.Serializable;

public final class MetricRunnable implements Runnable {
    public final Object metric;
    public final int kind;
    public final Object state;
    public final Object target;

    /**
     * The fields are untyped, so if the arguments do not match kind, the error is a
     * ClassCastException when run executes, not at construction.
     */
    public MetricRunnable(Object target, Object metric, Serializable state, int kind) {
        this.kind = kind;
        this.target = target;
        this.metric = metric;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TaskOwner) this.target).getClass();
                throw null;
            default:
                ConnectionStateHolder holder = (ConnectionStateHolder) this.target;
                NetworkRequestMetric networkRequestMetric = (NetworkRequestMetric) this.metric;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.state;
                FrameMetricsSink sink = ConnectionStateHolder.sink;
                holder.getClass();
                // A new builder on every run, so no message state carries over between runs.
                ukfGzx9lCcDpeLXLSL4XaRWp.J44KRH0nZ2CA768UcJxQf builder = ukfGzx9lCcDpeLXLSL4XaRWp.Cs4X1fgL0W62();
                builder.CzZMYoHvXo6Z8();
                // The metric is passed to a static call on the message class together with a field
                // of the builder.
                ukfGzx9lCcDpeLXLSL4XaRWp.tPpPApliEa0(builder.aum4cuEdsXhUXrukbQHtp3, networkRequestMetric);
                // The process state goes to log beside the builder rather than inside it.
                holder.log(builder, applicationProcessState);
                return;
        }
    }
}
