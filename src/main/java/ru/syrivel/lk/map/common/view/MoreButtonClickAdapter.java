/*
 * Acts as a two-argument callback bound to a FullScreenMapFragment. Given a department id and a
 * list, it navigates from the full-screen map to the department info screen and passes both in a
 * bundle, with MAP as the source.
 */
package ru.syrivel.lk.map.common.view;

import androidx.navigation.NavController;

import java.util.List;

import ru.syrivel.lk.common.view.fragments.BaseFragment;

import unnamed.DepartmentInfoArgs;
import unnamed.Pair;
import unnamed.Function2;
import unnamed.Unit;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.BundleBuilder;
import unnamed.ActionsHolder;

public final class MoreButtonClickAdapter extends FunctionReference implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number, and its long value becomes the department id.
        long j = ((Number) obj).longValue();
        List list = (List) obj2;
        Intrinsics.checkNotNullParameter(list, "p1");
        // The receiver must be a FullScreenMapFragment, or this cast throws ClassCastException.
        BaseFragment fullScreenMapFragment = (FullScreenMapFragment) this.receiver;
        int i = FullScreenMapFragment.COMPANION_MARKER;
        DepartmentInfoArgs args = new DepartmentInfoArgs(j, ActionsHolder.Source.MAP, list);
        NavController navController = fullScreenMapFragment.getNavController();
        int actionId = ru.avapeter.selfservice.R.id.action_departments_full_screen_map_to_department_info;
        Pair[] pairs = new Pair[1];
        // The key joins the two strings into DepartmentInfoFragment_ARG_KEY, and the args object
        // is stored under it.
        String argKey = Intrinsics.stringPlus("DepartmentInfoFragment", "_ARG_KEY");
        pairs[0] = new Pair(argKey, args);
        navController.navigate(actionId, BundleBuilder.bundleOf(pairs), null);
        return Unit.INSTANCE;
    }

    public MoreButtonClickAdapter(Object obj) {
        // The descriptor (JLjava/util/List;)V marks the target as taking a long and a List and
        // returning void, which matches arity 2.
        super(2, obj, FullScreenMapFragment.class, "handleMoreButtonClick", "handleMoreButtonClick(JLjava/util/List;)V", 0);
    }
}
