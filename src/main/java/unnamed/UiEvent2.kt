package unnamed

/**
 * These are plain classes, not data classes, so equal payloads never compare equal.
 */
sealed class UiEvent2 {
    class ActionEvent(val action: ListState) : UiEvent2()
    class CountEvent(val count: Int) : UiEvent2()
    class IndexEvent(val index : Int) : UiEvent2()
    
}
