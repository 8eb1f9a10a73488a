/*
 * Wraps one FilterableRow and reports cell_analysis_detail_table as its layout through count().
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

class AnalysisDetailTableCell2(val tableData: ResultItem.FilterableRow) : Countable {

    @LayoutRes
    override fun count() = R.layout.cell_analysis_detail_table
}
