package ru.syrivel.lk.summary.attachment.preview.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

import ru.syrivel.lk.summary.attachment.preview.view.SummaryAttachmentPreviewImageFragment

import unnamed.PlaceholderItem
import unnamed.ViewModelFactoryBuilder

/**
 * Модуль Dagger для DI страницы с просмотром скана/фото вложение к итогу выставки
 */
@Module
internal object SummaryAttachmentPreviewModule {

    /**
     * Дает Viewmodel фрагмента просмотра вложения к итогу выставки
     */
    @Provides
    fun provideViewModel(fragment: SummaryAttachmentPreviewImageFragment) =
        ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
            // The factory registers only PlaceholderItem; the fragment scope lets that instance
            // survive configuration changes.
            addInitializer(PlaceholderItem::class) { PlaceholderItem() }
        }.build()).get(PlaceholderItem::class.java)
}
