/*
 * Opens a referral's detail screen when an item in the referrals list is clicked. The handler is
 * bound to a ReferralsListFragment receiver. On each call it copies the item's id, name, phone,
 * status and reward into ReferralDetailArgs, marked with the REFERRALS_LIST source. It then
 * navigates from the list to the detail destination through the fragment's NavController and
 * returns Unit.
 */
package ru.syrivel.lk.referrals.list.view;

import androidx.navigation.NavController;

import java.util.Objects;

import ru.avapeter.selfservice.R;

import unnamed.ActionsHolder;
import unnamed.BundleBuilder;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.Pair;
import unnamed.ReferralClickFunction;
import unnamed.ReferralDetailArgs;
import unnamed.ReferralListScope;
import unnamed.Unit;

public final class ReferralClickHandler extends FunctionReference implements ReferralClickFunction {
    public ReferralClickHandler(Object receiver) {
        super(1, receiver, ReferralsListFragment.class, "onReferralClick", "onReferralClick(Lru/syrivel/lk/domain/referrals/list/model/ReferralModel;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ReferralListScope referralListScope = (ReferralListScope) obj;
        // A null item is rejected here, before any of its fields are read.
        Intrinsics.checkNotNullParameter(referralListScope, "p0");
        // The receiver is the object given to the constructor; if it is not a
        // ReferralsListFragment, this cast throws ClassCastException.
        ReferralsListFragment referralsListFragment = (ReferralsListFragment) this.receiver;
        int i = ReferralsListFragment.COMPANION_FLAG;
        Objects.requireNonNull(referralsListFragment);
        ReferralDetailArgs referralDetailArgs = new ReferralDetailArgs(referralListScope.id, referralListScope.name, referralListScope.phone, referralListScope.status, ActionsHolder.Source.REFERRALS_LIST, referralListScope.reward);
        NavController navController = referralsListFragment.getNavController();
        // The bundle key joins the two strings into "ReferralDetailFragment_ARG_KEY", and the args
        // are stored under it.
        Pair[] pairArr = {new Pair(Intrinsics.stringPlus("ReferralDetailFragment", "_ARG_KEY"), referralDetailArgs)};
        navController.navigate(R.id.action_referral_list_to_referral_detail, BundleBuilder.bundleOf(pairArr), null);
        return Unit.INSTANCE;
    }
}
