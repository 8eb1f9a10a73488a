/*
 * Supplies the upload screen's arguments as a Parcelable. It reads them from the owning fragment's
 * arguments bundle under a fixed key and fails if they are absent.
 */
package ru.syrivel.lk.summary.attachment.upload.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.summary.attachment.upload.view.SummaryAttachmentUploadFragment
import ru.syrivel.lk.summary.common.view.args.SummaryAttachmentUploadArguments

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class UploadArgsProvider(
        owner: SummaryAttachmentUploadFragment,
        val ownerFragment: SummaryAttachmentUploadFragment
) : ResultSupplier<Parcelable> {

    val owner: Fragment = owner

    // Reads the upload arguments stored in the fragment's arguments bundle
    override fun currentValue(): Parcelable {
        // If the fragment has no arguments bundle, args stays null.
        val args: Parcelable? = ownerFragment.arguments?.let {
            TokenRetriever.readParcelable(owner, "_ARG_KEY", it)
        }
        // A missing bundle or a missing entry both end here as an IllegalArgumentException naming
        // SummaryAttachmentUploadArguments.
        return requireNotNull(args) { "${SummaryAttachmentUploadArguments::class.java.name} not found in bundle" }
    }
}
