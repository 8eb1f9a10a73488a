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
    val items: LiveData<FileListRequest>

    /**
     * Текущий заголовок
     */
    val title: String

    /**
     * Текущий текст
     */
    val subtitle: LiveData<String>

    /**
     * Возможность отправки
     */
    val buttonEnabled: LiveData<Boolean>

    /**
     * Достигнут ли лимит вложений
     */
    fun isLimitReached(): Boolean

    /**
     * Таргет для навигации
     */
    val navigationTarget: FileMessage

    /**
     * Текущий email
     */
    val errorMessage: LiveData<String>

    /**
     * Обработчик события старта экрана
     */
    fun onStart()

    /**
     * Обработчик события выбора файла
     */
    fun onFileSelected(file: File)

    /**
     * Обработчик события выбора изображения
     */
    fun onImageSelected(uri: Uri)

    /**
     * Проверка формы
     */
    fun validate()

    /**
     * Обработчик события нажатия на повторную отправку
     */
    fun onRetry()

    /**
     * Обработчик события ввода email
     */
    fun onTextChanged(text: String)

    /**
     * Обработчик события ввода сообщения
     */
    fun onActionSelected(text: String)

    /**
     * Очистить связанные данные
     */
    fun dispose()
}
