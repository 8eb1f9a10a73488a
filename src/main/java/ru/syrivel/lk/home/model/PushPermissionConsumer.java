package ru.syrivel.lk.home.model;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.home.model.HomeViewModel;
import unnamed.*;

/**
 * Case 7 of ConsumerAdapter.accept, moved here because HomeViewModel stays out of the build.
 */
public final class PushPermissionConsumer implements Consumer {
    public final Object target;

    public PushPermissionConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(final Object p1) {
        PushPermissionConsumer adapled = this;
                HomeViewModel homeViewModel = (HomeViewModel)adapled.target;
                boolean booleanValue2 = ((Boolean)p1).booleanValue();
                homeViewModel.getClass();
                // The push permission result is sent as the granted attribute named push_permission.
                IdentityAttribute.GrantedAttribute property = new IdentityAttribute.GrantedAttribute("push_permission", booleanValue2);
                homeViewModel.getSessionService().subscribe(property);
    }
}
