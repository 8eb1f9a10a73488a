package ru.syrivel.lk.appointments.make.schedule.view;

import io.reactivex.functions.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import ru.syrivel.lk.appointments.make.common.view.ScheduleBonusInfoBottomSheetDialogFragment;
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment;
import unnamed.*;

/**
 * Case 3 of DispatchingConsumer4, moved here because ScheduleFragment stays out of the build for
 * now (its own errors).
 */
public final class ScheduleBonusInfoConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public ScheduleBonusInfoConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        try {
					ScheduleFragment scheduleFragment = (ScheduleFragment) target;
					Boolean isShowBonusInfo = (Boolean) p0;

					NullChecks.checkNotNullParameter("this$0", scheduleFragment);
					NullChecks.checkNotNullExpressionValue("isShowBonusInfo", isShowBonusInfo);
					if (isShowBonusInfo) {
						FragmentManager childFragmentManager = scheduleFragment.getChildFragmentManager();
						NullChecks.checkNotNullExpressionValue("childFragmentManager", childFragmentManager);
						// The tag lookup keeps a second bottom sheet from being added when one is
						// already attached to the child manager.
						Fragment findFragmentByTag = childFragmentManager.findFragmentByTag("ScheduleBonusInfoBottomSheetDialogFragment_TAG");
						if (findFragmentByTag == null) {
							// Reflective creation needs a public no-argument constructor on the
							// dialog class.
							findFragmentByTag = ScheduleBonusInfoBottomSheetDialogFragment.class.newInstance();
						}
						// A fragment under this tag that is not a DialogFragment is never added.
						if ((findFragmentByTag instanceof DialogFragment) && !((DialogFragment) findFragmentByTag).isAdded()) {
							FragmentUtils.addFragment(childFragmentManager, 0, findFragmentByTag, "ScheduleBonusInfoBottomSheetDialogFragment_TAG", 1);
						}
						SetIsShowBonusInfoUseCase bonusInfoUseCaseHolder = scheduleFragment.setIsShowBonusInfoUseCase;
						if (bonusInfoUseCaseHolder == null) {
							NullChecks.throwUninitializedPropertyAccessException("setIsShowBonusInfoUseCase");
							// If the call above returns, throw null raises NullPointerException,
							// so the bonus request below never runs without a holder.
							throw null;
						}
						io.reactivex.Completable bonusInfoSource = bonusInfoUseCaseHolder.getRepository().setBonusInfoShown()
								.doOnError(new ErrorHandler2(0));
						new BonusInfoSubscriber(bonusInfoSource).subscribe();
					}
					return;
        } catch (Throwable e) {
            // Everything thrown here propagates unchanged instead of wrapped.
            throw rethrow$(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(Throwable p0) throws T {
        throw (T) p0;
    }
}
