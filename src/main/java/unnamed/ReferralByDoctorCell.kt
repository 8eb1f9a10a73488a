package unnamed

import ru.avapeter.selfservice.R

class ReferralByDoctorCell(
    items: ArrayList<ReferralCellItem>,
    val title: String,
    val subtitle: String,
    val description: String
) : ValueProvider<Any> {

    val items: List<ReferralCellItem> = items

    override fun provideValue(): Any = totalCount

    override fun count(): Int = layoutRes

    private val layoutRes = R.layout.cell_dashboard_referral_by_doctor

    /**
     * Суммарное количество назначений; элементы с признаком isLast учитываются дважды
     */
    val totalCount: Long

    init {
        // Two items, the second marked isLast, give 1 + 2 = 3; an empty list gives 0.
        totalCount = items.sumOf { (if (it.isLast) 2 else 1).toLong() }
    }

    /**
     * Признак того, что список назначений развернут и не находится в скрытом состоянии
     */
    var expanded = true
}
