/*
 * TwoTextProvider whose timeout is fixed at zero seconds.
 */
package unnamed

class ZeroPositionProvider : TwoTextProvider {

    override val timeoutSec = 0
}
