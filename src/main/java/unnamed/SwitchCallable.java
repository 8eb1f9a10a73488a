package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.Callable;

/** Runs one of several callable bodies, chosen by the branch index. */
public final class SwitchCallable implements Callable
{
    public final int branch;
    public final Object target;
    
    public SwitchCallable(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }
    
    @Override
    public final Object call() throws Exception {
        // Index 0 and 1 select their bodies; every other index, negatives included, runs the
        // default body. The target must have the type the chosen body casts to, or the call throws
        // ClassCastException.
        switch (this.branch) {
            default: {
                final EmailChangeResult result = (EmailChangeResult)this.target;
                NullChecks.checkNotNullParameter("$result", result);
                return result;
            }
            case 1: {
                final TextCodec.Content content = (TextCodec.Content)this.target;
                final Charset charset = TextCodec.CHARSET;
                // The length comes back boxed as an Integer.
                return content.getBytes().length;
            }
            case 0: {
                final com.google.firebase.heartbeatinfo.S0pL2XZBZA4 heartBeat = (com.google.firebase.heartbeatinfo.S0pL2XZBZA4)this.target;
                // The whole call holds the target's monitor, so it cannot interleave with other
                // blocks synchronized on that object.
                synchronized (heartBeat) {
                    heartBeat.iWxGtQnFK3Ejj4XQu0.get().qT1dEAEPr3mj(System.currentTimeMillis(), heartBeat.KrrcSMReOtn2xhK0dNZvdMKPVMS.get().iWxGtQnFK3Ejj4XQu0());
                    return null;
                }
            }
        }
    }
}
