package unnamed

/**
 * Tells whether the VRT info is to be shown; the view model reads repository.isShowVrtInfo() through it.
 */
class IsShowVrtInfoUseCase(@JvmField val repository: ScreenStateProvider2)
