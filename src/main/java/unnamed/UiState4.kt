/*
 * Two states without payload; because the class is sealed, a when over it needs no else branch.
 */
package unnamed

sealed class UiState4 {
    object Loading : UiState4()
    object Empty : UiState4()
}
