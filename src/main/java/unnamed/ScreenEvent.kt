package unnamed

/**
 * Тип события экрана
 */
sealed class ScreenEvent {

    /** Событие с результатом **/
    class ResultEvent(val result: ScreenResult) : ScreenEvent()

    /** Событие с сообщением **/
    class MessageEvent(val message: String) : ScreenEvent()
}
