/*
 * Dagger Android injector builder type for SummaryAttachmentListFragment; it declares no members.
 */
package unnamed;

import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment;

public abstract class SummaryAttachmentListFragmentModule extends dagger.android.AndroidInjector.Builder<SummaryAttachmentListFragment> {
}
