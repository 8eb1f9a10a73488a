/*
 * Pairs a groups label provider with a pager list item data provider.
 */
package unnamed

class StoriesGroupPage(
    val groups: LabelProvider,
    val pager: ListItemDataProvider
)
