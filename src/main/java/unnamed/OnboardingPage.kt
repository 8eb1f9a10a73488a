package unnamed

/** The pages of an onboarding that holds the start banner: the welcome page and the banner page. */
enum class OnboardingPage { WELCOME_PAGE, BANNER_PAGE }

/** An onboarding parent that shows one of its pages. */
interface OnboardingHost {
    fun showPage(page: OnboardingPage)
}

/** An onboarding parent that switches its pager to one of its pages. */
interface OnboardingPageSwitcher {
    fun switchToPage(page: OnboardingPage)
}
