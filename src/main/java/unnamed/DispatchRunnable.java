/*
 * Runs one of three small actions chosen by an integer kind, casting the shared payload to the
 * type that kind needs: reading a ResultSupplier's current value, resetting a HomeViewModel's
 * state to Idle, or setting a PinCodeScreenViewModel's pin code state to Off.
 */
package unnamed;

import ru.syrivel.lk.home.model.HomeViewModel;

public final class DispatchRunnable implements Action {
	/**
	 * Selects the branch in run: 0, 1, or any other value.
	 */
	public final int kind;
	public final Object payload;

	public DispatchRunnable(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object payload = this.payload;

		switch (kind) {
			case 0:
				ResultSupplier resultSupplier = (ResultSupplier) payload;
				NullChecks.checkNotNullParameter("$tmp0", resultSupplier);
				// The returned value is discarded; only the call itself matters here.
				resultSupplier.currentValue();
				break;

			case 1:
				HomeViewModel homeViewModel = (HomeViewModel) payload;
				NullChecks.checkNotNullParameter("this$0", homeViewModel);
				homeViewModel.state.setValue(HomeLoadState.Idle.instance);
				break;

			// Any kind other than 0 or 1 ends up here, so the payload must then be a
			// PinCodeScreenViewModel or the cast throws ClassCastException.
			default:
				PinCodeScreenViewModel pinCodeViewModel = (PinCodeScreenViewModel) payload;
				NullChecks.checkNotNullParameter("this$0", pinCodeViewModel);
				pinCodeViewModel.pinCodeState.setValue(PinCodeToggleState.Off.instance);
				break;
		}
	}
}
