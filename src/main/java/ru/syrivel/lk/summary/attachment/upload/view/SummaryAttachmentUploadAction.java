/*
 * Zero-argument callback that, when invoked, starts the gallery image picker held in the upload
 * fragment's first delegated property, then returns Unit for callers typed as Function0.
 */
package ru.syrivel.lk.summary.attachment.upload.view;

import unnamed.Function0;
import unnamed.GalleryPicker;
import unnamed.Lambda;
import unnamed.Unit;

public final class SummaryAttachmentUploadAction extends Lambda implements Function0 {

    public final SummaryAttachmentUploadFragment uploadFragment;

    public SummaryAttachmentUploadAction(SummaryAttachmentUploadFragment uploadFragment) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.uploadFragment = uploadFragment;
    }

    @Override
    public Object invoke() {
        ((GalleryPicker.StartEco3GalleryImagePicker) uploadFragment.galleryPickerDelegate.getValue(
            SummaryAttachmentUploadFragment.delegatedProperties[0])).start();
        return Unit.INSTANCE;
    }
}
