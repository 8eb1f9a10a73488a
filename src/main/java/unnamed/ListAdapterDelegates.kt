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
    delegatesManager.addDelegate(PlainTextWithCaptionCell())
    delegatesManager.addDelegate(InfoRowDelegate())
    delegatesManager.addDelegate(ResultsCellDelegate())
    delegatesManager.addDelegate(PlainHeaderCell2(null))
    delegatesManager.addDelegate(DoctorInfoCell2(doctorPhotoLoader))
    delegatesManager.addDelegate(ValueCellDelegate(onItemClicked))
    delegatesManager.addDelegate(ZeroDataCell3(onButtonClickListener = onErrorReload))
    delegatesManager.addDelegate(LoadingCell(isIndeterminate = true))
  }
}
