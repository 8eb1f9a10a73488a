/*
 * Sealed screen states, each carrying the cell items to show. Attached adds an attachment,
 * StepScreen adds a step kind and position, and ItemsList carries only items.
 */
package unnamed

sealed class ScreenState(val items: List<CellItem>) {

    class Attached(val attachment: Attachment, items: List<CellItem>) : ScreenState(items)

    /**
     * Each StepN subclass fixes kind to its own number, e.g. Step3 passes 3, while the caller
     * supplies position and items.
     */
    abstract class StepScreen(val kind: Int, val position: Int, items: List<CellItem>) : ScreenState(items) {

        class Step1(position: Int, items: List<CellItem>) : StepScreen(1, position, items)
        class Step2(position: Int, items: List<CellItem>) : StepScreen(2, position, items)
        class Step3(position: Int, items: List<CellItem>) : StepScreen(3, position, items)
        class Step4(position: Int, items: List<CellItem>) : StepScreen(4, position, items)
        class Step5(position: Int, items: List<CellItem>) : StepScreen(5, position, items)
        class Step6(position: Int, items: List<CellItem>) : StepScreen(6, position, items)
        class Step7(position: Int, items: List<CellItem>) : StepScreen(7, position, items)
        class Step8(position: Int, items: List<CellItem>) : StepScreen(8, position, items)
    }


    class ItemsList(items: List<CellItem>) : ScreenState(items)
}
