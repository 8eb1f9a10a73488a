/*
 * Shows build info from a LiveData on the debug screen. Each change is cast to String and written
 * into buildInfoTextView, or the debug_no_value text is shown when the string is empty. The
 * fragment it holds must be a DebugFragment, or the cast in onChanged throws.
 */
package ru.syrivel.lk.debug.view;

import android.widget.TextView;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

import unnamed.StringUtils;

/* DebugFragment's build-info observer (was FragmentResultConsumer type 0): shows the build info in buildInfoTextView
   (DebugFragment registers it beside its own handleBuildInfo, which enables the copy button). */
public final class DebugBuildInfoObserver implements androidx.lifecycle.Observer {

    public final BaseFragment fragment;

    public DebugBuildInfoObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
                    DebugFragment debugFragment = (DebugFragment) fragment;
                    String buildInfo = (String) obj;
                    int codeSend = DebugFragment.requestCode;
                    debugFragment.getClass();
                    // Both branches write to the same view, so an empty value replaces any earlier
                    // build info instead of leaving it shown.
                    if (!StringUtils.isEmpty(buildInfo)) {
                        ((TextView) debugFragment.findCachedViewById(R.id.buildInfoTextView)).setText(buildInfo);
                        return;
                    } else {
                        ((TextView) debugFragment.findCachedViewById(R.id.buildInfoTextView)).setText(R.string.debug_no_value);
                        return;
                    }
    }
}
