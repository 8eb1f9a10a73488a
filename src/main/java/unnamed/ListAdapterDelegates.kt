package unnamed

class ListAdapterDelegates(
  onItemClicked: ResultSupplier,
  onErrorReload: ResultSupplier,
  doctorPhotoLoader: DoctorPhotoLoader
) : ItemsAdapter(ItemDiffCallback()) {

  /**
   * ZeroDataCell3 gets its default first argument here. The survey and summary adapters pass true.
   */
  init {
    delegateManager.add(PlainTextWithCaptionCell())
    delegateManager.add(ResultsCellDelegate())
    delegateManager.add(PlainHeaderCell2(null))
    delegateManager.add(DoctorInfoCell2(doctorPhotoLoader))
    delegateManager.add(ValueCellDelegate(onItemClicked))
    delegateManager.add(ZeroDataCell3(onButtonClickListener = onErrorReload))
    delegateManager.add(LoadingCell(isIndeterminate = true))
  }
}
