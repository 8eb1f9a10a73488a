/*
 * Observer on a result stream for the attachment-list screen. An error result opens an info dialog
 * showing the error's message, reusing a dialog already registered under the same tag. An empty
 * result shows a service-unavailable dialog through a shared helper. Other results are ignored.
 * Any exception, checked ones included, is rethrown unchanged through a generic helper.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments;
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment;
import ru.syrivel.lk.common.view.fragments.BaseFragment;
import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment;

/**
 * One class serves two screens, chosen by type: 0 handled a build-info string for DebugFragment (now DebugBuildInfoObserver),
 * and any other value handles a LoadResult2 for SummaryAttachmentListFragment. The fragment and
 * result casts throw ClassCastException if type and fragment do not match.
 */
public final class FragmentResultConsumer implements androidx.lifecycle.Observer {

    /**
     * Held as the base type and cast to the attachment-list fragment only when a result arrives.
     */
    public final BaseFragment fragment;
    /**
     * Read only by the switch below, which has a single default branch, so every value takes the
     * same path.
     */
    public final int type;

    public FragmentResultConsumer(BaseFragment fragment, int i) {
        type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The try lets checked exceptions from reflective creation leave onChanged, which cannot
        // declare them.
        try {
            switch (type) {
                default:
                    SummaryAttachmentListFragment attachmentListFragment = (SummaryAttachmentListFragment) fragment;
                    LoadResult2 loadResult = (LoadResult2) obj;
                    // getClass on a null reference throws NullPointerException, so this line stops
                    // a null fragment before any resource lookup.
                    attachmentListFragment.getClass();
                    if (loadResult instanceof LoadResult2.Error) {
                        String confirmButtonText = attachmentListFragment.getString(R.string.banner_confirm_button);
                        String successTitle = attachmentListFragment.getString(R.string.upload_documents_delete_success);

                        // The message comes straight from the error result and becomes the
                        // dialog's body text.
                        String message = ((LoadResult2.Error) loadResult).getMessage();

                        InfoDialogArguments infoDialogArguments = new InfoDialogArguments(successTitle, message, null, false, true, confirmButtonText, null, 2376, true, true, true);
                        FragmentManager fragmentManager = attachmentListFragment.getChildFragmentManager();
                        NullChecks.checkNotNullExpressionValue("childFragmentManager", fragmentManager);
                        // Looking up by tag first means a second error while a dialog exists
                        // reuses it instead of stacking another one.
                        Fragment infoFragment = fragmentManager.findFragmentByTag("InfoDialogFragment_TAG");
                        if (infoFragment == null) {
                            // Reflective creation can throw checked exceptions such as
                            // InstantiationException, which the catch below rethrows.
                            infoFragment = (Fragment) InfoDialogFragment.class.newInstance();
                        }
                        // A fragment found under the tag that is not a DialogFragment makes the
                        // observer return without showing anything.
                        if (!(infoFragment instanceof DialogFragment)) {
                            return;
                        }
                        DialogFragment dialogFragment = (DialogFragment) infoFragment;
                        // When the dialog is already added, this error's message is not shown; the
                        // open dialog keeps its existing arguments.
                        if (!dialogFragment.isAdded()) {
                            // The dialog reads its arguments from the bundle under this key, so
                            // the key must match on both sides.
                            Bundle arguments = BundleFactory.createBundle(new Pair("InfoDialogFragment_ARG_KEY", infoDialogArguments));
                            androidx.fragment.app.FragmentTransaction transaction = EhrIdValidPredicate.prepareDialog(dialogFragment, arguments, fragmentManager);
                            // Added under the same tag used for the lookup, so the next error
                            // finds this instance.
                            transaction.add(infoFragment, "InfoDialogFragment_TAG");
                            transaction.commit();
                            return;
                        }
                        return;
                    }
                    // An empty result means the upload service is unavailable, so the user gets an
                    // informational dialog instead of an error.
                    if (loadResult instanceof LoadResult2.Empty) {

                        String title = attachmentListFragment.getString(R.string.upload_documents_service_not_available);
                        NullChecks.checkNotNullExpressionValue("getString(R.string.uploa\u2026ts_service_not_available)", title);

                        String message = attachmentListFragment.getString(R.string.upload_documents_service_not_available_text);
                        NullChecks.checkNotNullExpressionValue("getString(R.string.uploa\u2026rvice_not_available_text)", message);

                        String confirmButtonText = attachmentListFragment.getString(R.string.banner_confirm_button);
                        NullChecks.checkNotNullExpressionValue("getString(R.string.banner_confirm_button)", confirmButtonText);
                        CommonHelpers.showInfoDialog(attachmentListFragment, 0, title, message, confirmButtonText, true);
                        return;
                    }
                    // Results that are neither error nor empty, such as success, leave the screen
                    // unchanged.
                    return;
            }
        } catch (Throwable throwable) {
            // The original throwable propagates as is; sneakyThrow never returns normally, and the
            // throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Class.newInstance) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown without
        // wrapping, checked or not.
        throw (T) throwable;
    }
}
