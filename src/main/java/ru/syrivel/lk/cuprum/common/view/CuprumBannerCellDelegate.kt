/*
 * Binds one banner cell to a card whose look comes from a BannerViewConfiguration and whose
 * content depends on which of three banner states the cell holds. onBindCell first applies the
 * configured sizes, backgrounds, text style and padding. It then shows the content, progress or
 * error layout that matches the state, and wires the clicks for that state. The click listeners
 * pass the adapter, plus the cell's position for retry and close, to action objects that run when
 * currentValue is called. Glide targets for banner images are kept per view holder in
 * pendingImages until onAttached removes that holder's entry.
 */
package ru.syrivel.lk.cuprum.common.view

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import renrerel.kotlin.exceptions.NoConnectionException

import kotlin.Pair

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

import unnamed.BannerCell
import unnamed.BannerViewConfiguration
import unnamed.BaseViewHolderAdapter
import unnamed.CardHeightUpdater
import unnamed.CellViewHolder
import unnamed.CuprumBannerCallback
import unnamed.ImageRequester
import com.bumptech.glide.request.target.Target
import unnamed.ImageTransformation
import unnamed.ImageTransition
import unnamed.ImageViewLoadTarget
import unnamed.LayoutHeightSyncRunnable
import unnamed.StringUtils
import com.bumptech.glide.load.model.GlideUrl
import unnamed.dpToPx
import unnamed.dpToPxFloat
import unnamed.getDrawable
import unnamed.postOnLayout
import unnamed.setGone
import unnamed.setHeight
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

/**
 * onBound is optional and is invoked only when a Data banner is bound, receiving the cell's full
 * position and banner pair.
 */
internal class CuprumBannerCellDelegate(
    internal val clickHandler: CuprumBannerCallback,
    private val imageRequester: ImageRequester,
    private val onBound: ((banner: Pair<Int, CuprumBanner>) -> Unit)?,
    private val layoutStyle: BannerViewConfiguration
) : BaseViewHolderAdapter<BannerCell>(R.layout.cell_cuprum_banner) {

    /**
     * Holds the banner itself rather than a position, so a click acts on the Data that was bound
     * when the listener was set.
     */
    private class BannerClickListener(
        private val adapter: CuprumBannerCellDelegate,
        private val banner: CuprumBanner.Data
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            OnBannerClickAction(adapter, banner).currentValue()
        }
    }

    /**
     * Created only in the UpdateError branch; passes the bound position along with the failed
     * banner to ShowBannerDetailsAction.
     */
    private class BannerRetryListener(
        private val adapter: CuprumBannerCellDelegate,
        private val position: Int,
        private val banner: CuprumBanner.UpdateError
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            ShowBannerDetailsAction(adapter, position, banner).currentValue()
        }
    }

    /**
     * Set on the close button only for Data banners, and carries the position taken from the
     * cell's pair.
     */
    private class BannerCloseListener(
        private val adapter: CuprumBannerCellDelegate,
        private val position: Int,
        private val banner: CuprumBanner.Data
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            ShowBannerDataAction(adapter, position, banner).currentValue()
        }
    }

    /**
     * Maps each view holder to the Glide target of its latest image request; binding the same
     * holder again replaces the earlier entry.
     */
    private val pendingImages = mutableMapOf<CellViewHolder, Target<*>>()

    override fun onBindCell(cell: BannerCell, viewHolder: CellViewHolder) {
        val view = viewHolder.itemView

        // The pair is (position, banner); the position is what the retry and close listeners
        // receive.
        val position = cell.pair.first
        val banner = cell.pair.second

        val content = view.findViewById<ConstraintLayout>(R.id.cuprumBannerContent)
        // The content layout is shown only for Data; Update and UpdateError use their own layouts
        // below.
        content.setVisibleIf(banner is CuprumBanner.Data)


        val card: MaterialCardView = view.findViewById(R.id.cuprumBannerRootCardView)
        // This styling runs on every bind whatever the banner state, so a view bound earlier in
        // another state ends up with the same look.
        card.elevation = card.dpToPxFloat(layoutStyle.cardElevationDp)
        card.minimumHeight = card.dpToPx(layoutStyle.minHeightDp)
        // If the card has no layout params yet, its width and height stay unchanged and no layout
        // is requested.
        card.layoutParams?.apply {
            // For example, widthDp 120 becomes card.dpToPx(120), while -23 becomes MATCH_PARENT.
            width = layoutStyle.widthDp.let { w ->
                // -23 stands for a card stretched to the parent's width
                if (w == -23) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    card.dpToPx(w)
                }
            }
            // cardHeight is assigned as it is, with no dp conversion, unlike the other sizes in
            // this block.
            height = layoutStyle.cardHeight
            card.requestLayout()
        }

        val image = card.findViewById<AppCompatImageView>(R.id.cuprumBannerImageView)
        image.background = image.getDrawable(layoutStyle.imageBackgroundRes)
        image.setHeight(image.dpToPx(layoutStyle.imageHeightDp))

        val text = card.findViewById<AppCompatTextView>(R.id.cuprumBannerTextView)
        text.gravity = layoutStyle.textGravity
        text.background = text.getDrawable(layoutStyle.textBackgroundRes)

        text.setTextAppearance(text.context, layoutStyle.textAppearanceRes)
        // Typed as View so the layout-height extension is used, not TextView.setHeight
        (text as View).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setPadding(
            text.dpToPx(layoutStyle.paddingHorizontalDp),
            text.dpToPx(layoutStyle.paddingVerticalDp),
            text.dpToPx(layoutStyle.paddingHorizontalDp),
            text.dpToPx(layoutStyle.paddingVerticalDp)
        )

        val closeButton = card.findViewById<AppCompatImageView>(R.id.cuprumBannerCloseButton)
        closeButton.setImageDrawable(card.getDrawable(layoutStyle.closeButtonRes))


        val mainCard: MaterialCardView = view.findViewById(R.id.cuprumBannerRootCardView)
        val progressLayout: FrameLayout = view.findViewById(R.id.cuprumBannerUpdateProgress)
        // The progress layout is visible only for Update, and a LayoutHeightSyncRunnable is posted
        // through postOnLayout with the main card as its third argument.
        if (banner is CuprumBanner.Update) {
            progressLayout.setVisible()
            progressLayout.postOnLayout(LayoutHeightSyncRunnable(progressLayout, progressLayout, mainCard))
        } else {
            progressLayout.setGone()
        }

        val errorLayout: LinearLayoutCompat = view.findViewById(R.id.cuprumBannerUpdateError)
        // The error layout is visible only for UpdateError, and a CardHeightUpdater is posted the
        // same way with the main card.
        if (banner is CuprumBanner.UpdateError) {
            errorLayout.setVisible()
            errorLayout.postOnLayout(CardHeightUpdater(errorLayout, errorLayout, mainCard))
        } else {
            errorLayout.setGone()
        }

        when (banner) {
            is CuprumBanner.Data -> {
                val mainCard = view.findViewById<MaterialCardView>(R.id.cuprumBannerRootCardView).apply {
                    // Only Data makes the card clickable and focusable; the other two branches
                    // turn both off, so a view bound again in another state does not keep a click
                    // target.
                    isClickable = true
                    isFocusable = true
                    setOnClickListener(BannerClickListener(this@CuprumBannerCellDelegate, banner))
                }

                val title = view.findViewById<AppCompatTextView>(R.id.cuprumBannerTextView)
                title.text = banner.title

                val closeButton = view.findViewById<AppCompatImageView>(R.id.cuprumBannerCloseButton)
                closeButton.setOnClickListener(BannerCloseListener(this@CuprumBannerCellDelegate, position, banner))

                val bannerImage = view.findViewById<AppCompatImageView>(R.id.cuprumBannerImageView)

                // A false result means there is no image or no URL, so the stub drawable is set
                // directly and no Glide request is made.
                if (createAndAddImage(viewHolder, bannerImage, banner.image) == false) {
                    bannerImage.setImageDrawable(view.getDrawable(R.drawable.img_cuprum_banner_stub))
                }

                // Runs after the image request has started, with the whole (position, banner)
                // pair.
                onBound?.invoke(cell.pair)

                mainCard.contentDescription = banner.title
            }
            is CuprumBanner.Update -> {
                view.findViewById<MaterialCardView>(R.id.cuprumBannerRootCardView).apply {
                    isClickable = false
                    isFocusable = false
                }
            }
            is CuprumBanner.UpdateError -> {
                val icon = view.findViewById<AppCompatImageView>(R.id.cuprumBannerUpdateErrorIcon)
                // For example, an error that is a NoConnectionException shows the connection icon,
                // and any other error shows the unspecified icon.
                val resId = when (banner.error) {
                    is NoConnectionException -> R.drawable.ic_zero_data_connection
                    else -> R.drawable.ic_zero_data_unspecified
                }
                icon.setImageDrawable(view.getDrawable(resId))

                val retryButton = view.findViewById<AppCompatTextView>(R.id.cuprumBannerUpdateRetryButton)
                retryButton.setOnClickListener(BannerRetryListener(this@CuprumBannerCellDelegate, position, banner))

                view.findViewById<MaterialCardView>(R.id.cuprumBannerRootCardView).apply {
                    isClickable = false
                    isFocusable = false
                }
            }
        }
    }

    private fun createAndAddImage(viewHolder: CellViewHolder, imageView: ImageView, image: CuprumBanner.Data.Image?): Boolean {

        // Returns false when the image is null or its URL is null or empty, and in that case
        // nothing is stored in pendingImages.
        if (image == null || StringUtils.isNullOrEmpty(image.url)) return false

        // Only the exact type image/svg+xml takes the PictureDrawable path; any other value, such
        // as image/png, is loaded through the regular path.
        val isSvg = image.mimeType == "image/svg+xml"
        val url = GlideUrl(image.url)

        // Both branches use the stub as placeholder and error image and apply ImageTransformation.
        // Only the SVG branch adds the ImageTransition listener and loads into the ImageView
        // directly, while the other wraps the view in ImageViewLoadTarget. The Target returned by
        // into is what gets stored.
        pendingImages[viewHolder] = if (isSvg) {
            Glide.with(imageView)
                .`as`(PictureDrawable::class.java)
                .load(url)
                .placeholder(R.drawable.img_cuprum_banner_stub)
                .error(R.drawable.img_cuprum_banner_stub)
                .transform(ImageTransformation())
                .listener(ImageTransition())
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .placeholder(R.drawable.img_cuprum_banner_stub)
                .error(R.drawable.img_cuprum_banner_stub)
                .transform(ImageTransformation())
                .into(ImageViewLoadTarget(imageView))
        }
        return true
    }

    override fun onAttached(viewHolder: CellViewHolder) {
        super.onAttached(viewHolder)
        val image = viewHolder.itemView.findViewById<AppCompatImageView>(R.id.cuprumBannerImageView)
        // Removes this holder's stored target from pendingImages.
        pendingImages.remove(viewHolder)
    }
}
