package ru.syrivel.lk.examinations.detail.view

import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import unnamed.TransitNavigationStateStorage
import unnamed.DownloadAttachmentUseCase
import unnamed.ExaminationLoadDelegate
import unnamed.MedicalInfoPropertyCell

/**
 * The names the examination detail screen uses for what its types have: the arguments' id
 * (medicalId), the view model's attachment download use case (source) and its download metadata
 * (downloadAttachment), the transit flag (the checkable storage's checked state), a text cell's
 * title and text (its caption and content).
 */
internal val ExaminationDetailArguments.examinationId: String get() = medicalId

internal val ExaminationLoadDelegate.source: DownloadAttachmentUseCase get() = downloadAttachmentUseCase

internal fun DownloadAttachmentUseCase.toDownloadMetadata(examinationId: String, attachment: MedicalAttachment) =
    downloadAttachment(examinationId, attachment)

internal var TransitNavigationStateStorage.isTransitFromPersonalInfo: Boolean
    get() = isChecked
    set(value) = setChecked(value)

internal val MedicalInfoPropertyCell.title: String get() = caption

internal val MedicalInfoPropertyCell.text: String get() = content
