package unnamed;

/**
 * Case 1 of ActionHandler3.accept, moved here because CredentialsFormViewModel stays out of the
 * build for now (its own errors; SubmitResult is missing).
 */
public final class CredentialsSubmitResultConsumer implements ValueConsumer {
    public final Object captured;

    public CredentialsSubmitResultConsumer(Object captured) {
        this.captured = captured;
    }

    @Override
    public void accept(Object p1) {
                CredentialsFormViewModel viewModel = (CredentialsFormViewModel) this.captured;
                SubmitResult result = (SubmitResult) p1;
                viewModel.getClass();
                boolean z = result instanceof SubmitResult.Failure;
                ResultStateHolder archive = viewModel.stateHolder;
                if (z) {
                    String message = ((SubmitResult.Failure) result).message;
                    RequestState.RequestError requestError = new RequestState.RequestError(message);
                    archive.postResult(requestError);
                } else if (result instanceof SubmitResult.Done) {
                    RequestState.Idle idle = RequestState.Idle.INSTANCE;
                    archive.postResult(idle);
                }
                return;
    }
}
