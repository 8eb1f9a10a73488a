package unnamed

/**
 * Uses layout id 0; any bind throws, so a bound StubCell crashes the list.
 */
class StubCellDelegate protected constructor() :
    BaseViewHolderAdapter<StubCell>(0) {

    override fun onBindCell(cell: StubCell, holder: CellViewHolder) {
        // Binding always fails for this delegate
        throw NullPointerException()
    }
}
