/*
 * Cell list states: empty, given cells, or a zero-data item whose cell list stays empty.
 */
package unnamed

sealed class Cells(val cells: List<Countable>) {


    object Empty: Cells(emptyList())

    data class Data(private val clinicsCells: List<Countable>): Cells(clinicsCells)
    class ZeroData(val zeroDataCell: ZeroDataItem): Cells(emptyList())
}
