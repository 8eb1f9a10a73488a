/*
 * Adapter whose delegates depend on the constructor. The no-argument form shows only plain text
 * captions. The callback form shows test question cells, a zero-data cell whose button runs
 * testFailedSupplier, and a loading cell.
 */
package unnamed

import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate

internal class QuestionsAdapter : ItemsAdapter {

  constructor() : super(ItemDiffCallback()) {
    delegatesManager.addDelegate(PlainTextCaptionDelegate2())
  }

  constructor(testFailedSupplier: () -> Unit, valueSupplier: () -> Unit,
              clickListener: (Int, Int) -> Unit)
      : super(ItemDiffCallback()) {
    addDelegate(TestQuestionsCellDelegate(clickListener, valueSupplier))
    addDelegate(ZeroDataCell3(onButtonClickListener = testFailedSupplier))
    addDelegate(LoadingCell(true))
  }
}
