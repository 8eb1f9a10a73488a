/*
 * Binds a fixed entrance card into a recycler row. The cell's data is not read, and every bind
 * sets the same string resources.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class HeadacheFakeDoorBinder protected constructor() : LayoutItem<SpacerItem>(0) {

    override fun bind(cell: SpacerItem, holder: RecyclerView.ViewHolder) {
        val root = (holder as CellViewHolder).itemView
        // Margins are zeroed and the card's click is set to null on every bind, so a recycled row
        // starts from the same state.
        root.setMarginsValues(0, 0, 0, 0)
        val faker = root.findViewById<ConstraintLayout>(R.id.headacheFakeDoorEntranceCard)!!
        faker.setOnClick(null);
        root.findViewById<AppCompatTextView>(R.id.headacheFakeDoorEntranceCardTitle).text = root.getString(R.string.headache_fake_door_entrance_title)

        root.findViewById<AppCompatTextView>(R.id.headacheFakeDoorEntranceHint).text = root.getString(R.string.headache_fake_door_entrance_hint)
    }
}
