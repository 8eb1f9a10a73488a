/*
 * Runs when an upload is subscribed to and receives that upload's Disposable. It posts
 * UiState5.Hidden to the target view model's UI events.
 */
package ru.syrivel.lk.summary.attachment.upload.model;

import io.reactivex.functions.Consumer;

import unnamed.NullChecks;
import unnamed.UiState5;

/**
 * Attachment upload state update on subscribe (moved out of ConsumerDispatcher, where it was the
 * default kind).
 */
public final class SummaryAttachmentUploadStateConsumer implements Consumer {
  public final Object target;

  public SummaryAttachmentUploadStateConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    Object target = this.target;
    // The target must be a SummaryAttachmentUploadViewModel. Any other object fails this cast with
    // ClassCastException before anything is posted.
    SummaryAttachmentUploadViewModel uploadViewModel = (SummaryAttachmentUploadViewModel) target;
    io.reactivex.disposables.Disposable disposableUpload = (io.reactivex.disposables.Disposable) arg;
    NullChecks.checkNotNullParameter("this$0", uploadViewModel);

    UiState5.Hidden uploading = UiState5.Hidden.INSTANCE;
    uploadViewModel.getUiEvents().postResult(uploading);
  }
}
