/*
 * Handles a closed dashboard banner for the DashboardViewModel held in owner. It first publishes
 * the banner to bannerCloseState, then starts two loads: achievements from the referrals
 * repository and the VRT info flag from its repository. Each load is chained with the schedulers
 * of getCurrentAppointmentsUseCase, and each subscription is passed to the view model's
 * untilCleared. The owner must be a DashboardViewModel and the argument a
 * DashboardBannerItemModel, or the casts throw.
 */
package ru.syrivel.lk.dashboard.model;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.ActionDispatcher;
import unnamed.NullChecks;
import unnamed.ThrowableLogger3;

/** Publishes a closed dashboard banner and reloads achievements and the VRT info flag of a DashboardViewModel (moved out of SwitchConsumer5, case 4). */
public final class BannerCloseConsumer implements Consumer {

    public final Object owner;

    public BannerCloseConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          DashboardViewModel this$05 = (DashboardViewModel) this.owner;
          DashboardBannerItemModel dashboardBannerItemModel = (DashboardBannerItemModel) obj;
          NullChecks.checkNotNullParameter("this$0", this$05);
          this$05.bannerCloseState.publish(dashboardBannerItemModel);
          Single achievements =
              this$05.referralsAchievementsUseCase.repository.getAchievements().aL2u3fEBzufTBCrjxExSp5UkhufQ4(this$05.getCurrentAppointmentsUseCase.workScheduler());
          ActionDispatcher lambda = new ActionDispatcher(5, this$05);
          ThrowableLogger3 kFunction = new ThrowableLogger3(0);
          // RxJava's ConsumerSingleObserver sends the achievements result to lambda and any error
          // to kFunction; the same observer is both subscribed and handed to untilCleared.
          ConsumerSingleObserver observer = new ConsumerSingleObserver(lambda, kFunction);
          achievements.KrrcSMReOtn2xhK0dNZvdMKPVMS(observer);
          this$05.untilCleared(observer);
          this$05.untilCleared(this$05.isShowVrtInfoUseCase.repository.isShowVrtInfo()
              .aL2u3fEBzufTBCrjxExSp5UkhufQ4(this$05.getCurrentAppointmentsUseCase.workScheduler())
              .YRCqs4nyxZgF(this$05.getCurrentAppointmentsUseCase.resultScheduler())
              .qT1dEAEPr3mj(new ActionDispatcher0(8, this$05)));
          return;
        }
    }
}
