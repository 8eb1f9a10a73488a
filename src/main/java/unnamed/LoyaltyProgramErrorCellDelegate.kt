package unnamed

import ru.avapeter.selfservice.R

/** The loyalty operations' first-page error cell: its layout only, nothing to bind. */
class LoyaltyProgramErrorCellDelegate : BaseViewHolderAdapter<LoyaltyProgramErrorCell>(R.layout.cell_loyalty_program_list_error)
