/*
 * Shows queued referral achievements one at a time in a full-screen dialog. onCreate sets the
 * style and runs injection. onViewCreated then wires the toolbar and OK button and shows the first
 * item taken from viewModel. Each OK press either takes the next item or, when pendingAchievements
 * is empty, dismisses the dialog. showAchievement fills in the texts, the large image and the
 * animation; when the achievement has a toolbar, it also rebuilds the small-icon row and the
 * progress bar of the AchievementsReferralsView.
 */
package ru.syrivel.lk.referrals.achievements.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import dagger.android.support.AndroidSupportInjection
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.data.referrals.achievements.api.model.ReferralAchievementsSize
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievement
import unnamed.AchievementImageLoader
import unnamed.AchievementsIndicatorUpdater
import unnamed.AchievementsReferralsQueue
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class AchievementsReferralsFragment : BaseDialogAndroidXFragment() {

    override val layoutResId = R.layout.fragment_achievements_full_screen

    /**
     * Supplies achievements through takeNextAchievement and pendingAchievements, and is read in
     * onViewCreated, so it must already be set by the injection in onCreate.
     */
    lateinit var viewModel: AchievementsReferralsQueue

    /**
     * Loads achievement images by group id and size into an image view, both for the large picture
     * and for each small icon.
     */
    lateinit var imageDelegate: AchievementImageLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation arrow closes the whole dialog, skipping any achievements that are still
        // pending.
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setDisplayHomeAsUpEnabled(true)
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener { dismiss() }
        }
        requireView().findViewById<AppCompatButton>(R.id.achievementsOkButton).setOnClick(::goToNextAchievement)

        showAchievement(viewModel.takeNextAchievement())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which happens after onCreate, for
        // the full-screen style to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Runs after super.onCreate and before onViewCreated, so the lateinit viewModel and
        // imageDelegate are set by the time the view first reads them.
        AndroidSupportInjection.inject(this)
    }

    private fun goToNextAchievement() {
        // Emptiness is checked before taking, so with one pending item the first press shows it
        // and the second press dismisses.
        if (viewModel.pendingAchievements.isEmpty()) {
            dismiss()
        } else {
            showAchievement(viewModel.takeNextAchievement())
        }
    }

    /**
     * Each call overwrites the same text, image and animation views, so the previous achievement's
     * content is replaced rather than stacked.
     */
    private fun showAchievement(achievement: ReferralAchievement) {
        requireView().findViewById<AppCompatTextView>(R.id.headerTextView).text = achievement.title
        requireView().findViewById<AppCompatTextView>(R.id.subHeaderTextView).text = achievement.message
        requireView().findViewById<AppCompatTextView>(R.id.descriptionTextView).text = achievement.subMessage
        requireView().findViewById<LottieAnimationView>(R.id.bigAchievementAnimation).playAnimation()
        imageDelegate.loadAchievementImage(
            achievement.achievementGroupId,
            ReferralAchievementsSize.LARGE,
            requireContext(),
            requireView().findViewById<AppCompatImageView>(R.id.bigAchievementImageView)
        )

        // A null toolbar hides the whole progress group; otherwise the group is shown and filled
        // from the toolbar's fields.
        achievement.toolbar?.run {
            requireView().findViewById<AchievementsReferralsView>(R.id.achievementsViewGroup).setVisible()
            requireView().findViewById<AchievementsReferralsView>(R.id.achievementsViewGroup).run {
                // achievementGroupIds, total and totalDone resolve to the toolbar object, while
                // findViewById, progressIndicator and post resolve to the view; with no ids the
                // group stays visible but keeps its earlier icons and progress.
                if (achievementGroupIds.isNotEmpty()) {
                    val total = total
                    val totalDone = totalDone

                    // The placeholder is hidden when the counts match, for example total 5 and
                    // totalDone 5, and shown for total 5 and totalDone 3.
                    if (total == totalDone) {
                        requireView().findViewById<ImageView>(R.id.achievementsAllDonePlaceholderView).setGone()
                    } else {
                        requireView().findViewById<ImageView>(R.id.achievementsAllDonePlaceholderView).setVisible()
                    }

                    val inflater = LayoutInflater.from(context)
                    val achievementsSmallContainer = findViewById<LinearLayoutCompat>(R.id.achievementsSmallContainer)
                    // Clearing first stops icons from an earlier achievement piling up when OK
                    // shows the next one.
                    achievementsSmallContainer.removeAllViews()

                    // Each id gets one icon, inflated without attaching and then added, so icon
                    // order follows achievementGroupIds.
                    val viewList: List<Pair<ImageView, Long>> = achievementGroupIds.mapNotNull { achId ->
                        inflater
                            .inflate(R.layout.view_group_achievements_small_icon, achievementsSmallContainer, false)
                            .let { it as ImageView }
                            .apply { achievementsSmallContainer.addView(this) }
                            .run {
                                this to achId
                            }
                    }
                    // The bar is reset to zero and the updater is queued on the view's message
                    // queue to run later, starting from an empty bar.
                    progressIndicator.progress = 0
                    post(AchievementsIndicatorUpdater(this, total.toInt(), totalDone.toInt()))

                    // Images are loaded only after every icon has been added, each into the icon
                    // paired with its id.
                    viewList.map { pair ->
                        imageDelegate.loadAchievementImage(
                            pair.second,
                            ReferralAchievementsSize.SMALL,
                            requireContext(),
                            pair.first
                        )
                    }
                }
            }
        } ?: run {
            requireView().findViewById<AchievementsReferralsView>(R.id.achievementsViewGroup).setGone()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu before passing it on to the base class.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        const val initialPosition: Int = 0
    }
}
