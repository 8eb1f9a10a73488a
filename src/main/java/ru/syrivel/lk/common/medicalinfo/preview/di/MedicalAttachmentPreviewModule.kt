/*
 * Gets the download view model for the image preview fragment by registering one initializer built
 * from the given use case.
 */
package ru.syrivel.lk.common.medicalinfo.preview.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.common.medicalinfo.preview.view.MedicalAttachmentImagePreviewFragment
import unnamed.DownloadAttachmentUseCase
import unnamed.MedicalAttachmentDownloadViewModel
import unnamed.ViewModelFactoryBuilder

object MedicalAttachmentPreviewModule {
    @JvmStatic
    fun provideViewModel(
        fragment: MedicalAttachmentImagePreviewFragment,
        buildMedicalAttachmentDownloadMetadataUseCase: DownloadAttachmentUseCase
    ): MedicalAttachmentDownloadViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        factoryBuilder.addInitializer(MedicalAttachmentDownloadViewModel::class) {
            MedicalAttachmentDownloadViewModel(buildMedicalAttachmentDownloadMetadataUseCase)
        }
        val factory = factoryBuilder.build()
        // Scoped to the fragment's store, so the factory runs only when no instance of this class
        // is stored there yet.
        return ViewModelProvider(fragment, factory)[MedicalAttachmentDownloadViewModel::class.java]
    }
}
