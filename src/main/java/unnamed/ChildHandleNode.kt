/*
 * Forwards Cs4X1fgL0W62() to qx4bPtDWsiJ4bEaAtS on invoke; gSqg6zhiM8ID7mTz5vNKOZBoGYSA accepts
 * any CancellationException, else needs both checks on Cs4X1fgL0W62(), the second running only
 * after the first passes.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ChildHandleNode(
	@JvmField val qx4bPtDWsiJ4bEaAtS: TqUCEMCdCjhmEd
) : XDvfwC0msE(), leYjq26dtGanfT {
	override val parent: l77D5kQNGtrsNGwsLPXQIeHE2XIX0 get() = Cs4X1fgL0W62()
	override fun invoke(cause: Throwable) {
		qx4bPtDWsiJ4bEaAtS.S8XFiHFE1Or1VbnW8l33sE6MOIX8(Cs4X1fgL0W62())
	}

	override fun gSqg6zhiM8ID7mTz5vNKOZBoGYSA(cause: Throwable): Boolean =
		cause is CancellationException || Cs4X1fgL0W62().EfcVhBKTa1o48OMCgwn4(cause) && Cs4X1fgL0W62().BxFPvgh2cvFknqktkqu7()
}
