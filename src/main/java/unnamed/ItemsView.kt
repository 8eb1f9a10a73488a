package unnamed

interface ItemsView {
    val selection: EhrIdObservable?
    val header: ChatCompletable?

    fun setItems(items: List<ListItem?>?)
}
