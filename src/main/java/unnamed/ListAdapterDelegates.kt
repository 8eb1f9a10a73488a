/*
 * Builds a list adapter on ItemDiffCallback and registers eight cell delegates, passing the
 * download-click, reload and doctor photo callbacks to the cells that use them.
 */
package unnamed

// The screen's divider cells (DividerCell) are drawn by SpaceCell.
import unnamed.SpaceCell as ResultsCellDelegate

class ListAdapterDelegates(
  onRowDownloadClicked: () -> Unit,
  reload: () -> Unit,
  doctorPhotoDelegate: DoctorPhotoLoader
) : ItemsAdapter(ItemDiffCallback()) {

  init {
    delegatesManager.addDelegate(PlainTextWithCaptionCell())
    delegatesManager.addDelegate(InfoRowDelegate())
    // ResultsCellDelegate is only the import alias of SpaceCell, not a results cell.
    delegatesManager.addDelegate(ResultsCellDelegate())
    delegatesManager.addDelegate(PlainHeaderCell2(null))
    delegatesManager.addDelegate(DoctorInfoCell2(doctorPhotoDelegate))
    delegatesManager.addDelegate(ValueCellDelegate(onRowDownloadClicked))
    delegatesManager.addDelegate(ZeroDataCell3(onButtonClickListener = reload))
    delegatesManager.addDelegate(LoadingCell(true))
  }
}
