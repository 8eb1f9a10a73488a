/*
 * Registers the vaccination screen's cells with the adapter's delegate manager, passing the
 * zero-data supplier to its cell.
 */
package unnamed

class VaccinationScreenCells(
    zeroData: ResultSupplier<ZeroDataState2>,
    onVaccinationRequest: ValueFunction<Unit, RequestState>,
    onVaccinationCertificate: ValueFunction<Unit, WriteCallback>
) : ItemsAdapter(DiffCallback()) {

    init {
        delegateManager.apply {
            add(
                ZeroDataCell3(
                    zeroDataState = zeroData
                )
            )

            add(
                LoadingCell(true)
            )


            // Both vaccination callbacks, request and certificate, go to the group cell.
            add(
                PediatricsGroupDelegate(onVaccinationRequest, onVaccinationCertificate)
            )

            add(
                PediatricsHeaderCell()
            )
        }
    }
}
