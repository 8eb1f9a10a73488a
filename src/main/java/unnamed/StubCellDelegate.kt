package unnamed

/**
 * Uses layout id 0; any bind throws, so a bound StubCell crashes the list.
 */
class StubCellDelegate protected constructor() :
    BaseViewHolderAdapter<StubCell, CellViewHolder>(0) {

    override fun onBindViewHolder(cell: StubCell, holder: CellViewHolder) {
        // Binding always fails for this delegate
        throw NullPointerException()
    }
}
