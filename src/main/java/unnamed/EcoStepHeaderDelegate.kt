package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.avapeter.selfservice.R

/**
 * The eco step's image: the phase image URL of the cell's step (groups) loaded with the session's
 * token (pager), as the achievement images are.
 */
class EcoStepHeaderDelegate(private val page: StoriesGroupPage) : BaseViewHolderAdapter<Countable>(R.layout.cell_eco_step_image) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as EcoStepImageCell
        val image = holder.itemView.findViewById<AppCompatImageView>(R.id.ecoStepImage)
        page.pager.buildWithToken(page.groups.labelFor(item.viewType))
            .subscribe(ConsumerSingleObserver(AchievementImageConsumer(image.context, image), ImageLoadErrorConsumer()))
    }
}
