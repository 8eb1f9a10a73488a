package unnamed;

import java.util.concurrent.Callable;

// (The merged library bodies, type 0 = a Firebase "firebase" value lookup and 1 = an SDK stream read, were dropped: no app code uses them.)
public final class BackgroundTask implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Every type treats arg as a ConsultationsViewModel.
        switch (this.type) {
            default:
                ConsultationsViewModel viewModel = (ConsultationsViewModel) this.arg;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // Builds and returns the combined stream with its subscribe scheduler set; no
                // subscription is made here.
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
