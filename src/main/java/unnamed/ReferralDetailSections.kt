/*
 * Groups header, content and footer holders together with a settings holder.
 */
package unnamed

class ReferralDetailSections(
    val header: DependencyHolder,
    settingsHolder: SettingsHolder,
    val content: SetCurrentApiEndpointUseCase,
    val footer: HolderWrapper
)
