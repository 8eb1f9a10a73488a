/*
 * Holds an ExaminationsApi as model; it declares no behaviour of its own.
 */
package unnamed

class GetExaminationsListUseCase(val model: ExaminationsApi)
