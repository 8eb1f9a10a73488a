package unnamed

import android.net.Uri

import androidx.lifecycle.LiveData

import java.io.File

/**
 * Интерфейс для управления взаимодействиями с экраном
 */
interface ScreenViewModel {

    /**
     * Текущее состояние
     */
    val state: LiveData<ScreenState>

    /**
     * Текущий заголовок
     */
    val title: LiveData<String>

    /**
     * Текущий текст
     */
    val text: LiveData<String>

    /**
     * Возможность отправки
     */
    val isButtonEnabled: LiveData<Boolean>

    /**
     * Признак готовности
     */
    val isReady: Boolean

    /**
     * Таргет для навигации
     */
    val target: FileMessage?

    /**
     * Действие
     */
    val action: String?

    /**
     * Обработчик события старта экрана
     */
    fun onCreate()

    /**
     * Обработчик события выбора файла
     */
    fun onFileSelected(file: File)

    /**
     * Обработчик события выбора изображения
     */
    fun onImageSelected(uri: Uri)

    /**
     * Обработчик события нажатия на кнопку назад
     */
    fun onBackClicked()

    /**
     * Обработчик события нажатия на повторную отправку
     */
    fun onRetryClicked()

    /**
     * Обработчик события ввода текста
     */
    fun onTextChanged(text: String)

    /**
     * Обработчик события отправки текста
     */
    fun onTextSubmitted(text: String)

    /**
     * Очистить связанные данные
     */
    fun dispose()
}
