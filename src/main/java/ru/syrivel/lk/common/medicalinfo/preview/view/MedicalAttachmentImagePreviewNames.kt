package ru.syrivel.lk.common.medicalinfo.preview.view

import ru.syrivel.lk.common.medicalinfo.preview.arguments.MedicalAttachmentImagePreviewArguments
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.BottomNavigationHost
import unnamed.DownloadAttachmentUseCase
import unnamed.MedicalAttachmentDownloadViewModel

/**
 * The names the medical attachment's image preview uses for what its types have: the record id of
 * its arguments, the download metadata use case and its metadata, the bottom navigation's
 * visibility, the action bar's title, the URL resolving and signed image loading.
 */
internal val MedicalAttachmentImagePreviewArguments.medicalRecordId: String get() = id

internal val MedicalAttachmentDownloadViewModel.metadataFactory: DownloadAttachmentUseCase
    get() = buildMedicalAttachmentDownloadMetadataUseCase

internal fun DownloadAttachmentUseCase.createMetadata(medicalRecordId: String, attachment: MedicalAttachment) =
    downloadAttachment(medicalRecordId, attachment)

internal fun BottomNavigationHost.setBottomNavVisible(visible: Boolean) = setBottomNavigationVisible(visible)

internal fun GlideUrlBuilder.loadImage(url: String) = buildWithToken(url)
