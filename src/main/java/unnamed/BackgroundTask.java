/*
 * Runs one of three kinds of deferred work behind a single Callable, chosen by the integer given
 * with its argument: 0 reads the "firebase" value from the config marker, 1 reads the stream
 * source, and any other value builds the consultations stream.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.type) {
            case 0:
                return ((FirebaseConfigMarker) this.arg).getValue("firebase");
            case 1: {
                StreamHelper.Source source = (StreamHelper.Source) this.arg;
                Charset charset = StreamHelper.charset;
                return source.read();
            }
            default:
                ConsultationsViewModel viewModel = (ConsultationsViewModel) this.arg;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // Zips the schedules with the remote-config enabled flag through CombineFunction,
                // subscribing on whatever the use case's execute call returns.
                return Result3.zip(viewModel.schedulesUseCase.getSchedules(), viewModel.remoteConfigRepository.config.isEnabled(), new CombineFunction()).subscribeOn(viewModel.useCase.execute());
        }
    }

    public BackgroundTask(int i, Object obj) {
        this.type = i;
        this.arg = obj;
    }

    public final int type;
    public final Object arg;
}
