/*
 * Ignores its input and returns the nav controller when the fragment's host is a NavHostOwner, and
 * otherwise the hosting activity's ActivityResultRegistry.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class NavControllerProvider implements Transformer {
	public final Fragment fragment;

	public NavControllerProvider(final Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object apply(final Object aVoid) {
		Fragment fragment = this.fragment;
		FragmentHost host = fragment.mHost;
		// requireActivity throws when the fragment is not attached to an activity.
		return host instanceof NavHostOwner ? ((NavHostOwner) host).getNavController() : fragment.requireActivity().getActivityResultRegistry();
	}
}
