/*
 * The three kinds of story navigation event, carrying a list action, a count or an index.
 */
package unnamed

sealed class StoryNavigationEvent {
    class ActionEvent(val action: ListState) : StoryNavigationEvent()
    class CountEvent(val count: Int) : StoryNavigationEvent()
    class IndexEvent(val index : Int) : StoryNavigationEvent()
    
}
