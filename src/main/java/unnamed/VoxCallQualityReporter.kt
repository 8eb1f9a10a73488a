/*
 * Registers itself as the upload callback when constructed. It then turns messenger and file
 * events, plus call-quality callbacks, into text messages on the manager's current call; a message
 * is sent only when a call exists. Stats callbacks send a Gson-encoded map of slug, a running
 * bitrate value and a resolution string. Degradation callbacks record when poor local video began
 * and, once a lower level arrives, send its duration in milliseconds. bitrate and
 * degradationStartTime persist between callbacks.
 */
package unnamed

import unnamed.Gson
import com.melbevex.sdk.call.CallStats
import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.ICallListener
import com.melbevex.sdk.call.IQualityIssueListener
import com.melbevex.sdk.call.QualityIssueLevel
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.telemed.common.melbevex.VoxCallManager

/** Отправляет в текущий звонок метрики качества и события чата */
class VoxCallQualityReporter(
    private val slug: String,
    private val callManager: VoxCallManager
) : ICallListener,
    IQualityIssueListener,
    AttachmentHolder.UploadCallback {

    private var bitrate = 0.0
    private var degradationStartTime: Long? = null

    init {
        callManager.clientHolder.uploadCallback = this
    }

    override fun onMessageSent() {
        callManager.currentCall?.sendMessage("MESSENGER_SENT_MESSAGE")
    }

    override fun onFileSent() {
        callManager.currentCall?.sendMessage("SENT_FILE")
    }

    override fun onCallStatsReceived(call: ICall?, stats: CallStats?) {
        if (stats == null) return

        // The new value is the received video byte count minus a tenth of the previous value: from
        // 0.0, 5000 bytes gives 5000.0, then 8000 bytes gives 7500.0.
        bitrate = (stats.videoBytesReceived - bitrate / 10).toDouble()

        var res = "{}"

        // Only the first local video stats entry is used; without one, resolution stays the
        // literal "{}". Because it is a string, Gson escapes it rather than nesting an object.
        stats.localVideoStats?.asSequence()?.firstOrNull()?.value?.let {
            res = """
            {
                frameWidth: ${it.cameraFrameWidth},
                frameHeight: ${it.cameraFrameHeight}
            }
            """
        }

        val metrics = mapOf(
            "slug" to slug,
            "bitrate" to bitrate,
            "resolution" to res
        )

        val hook = Gson().toJson(metrics)
        callManager.currentCall?.sendMessage(hook)
    }

    override fun onLocalVideoDegradation(
        call: ICall,
        level: QualityIssueLevel,
        frWidth: Int,
        frHeight: Int,
        reqWidth: Int,
        reqHeight: Int
    ) {
        // The first CRITICAL or MAJOR report starts the timer; later ones keep it, so the measured
        // span starts at the earliest such report.
        if (level == QualityIssueLevel.CRITICAL || level == QualityIssueLevel.MAJOR) {
            val now = System.currentTimeMillis()
            DateModel(now)
            if (degradationStartTime == null) degradationStartTime = now
        } else {
            // Если качество видео было восстановлено,
            // необходимо рассчитать время, в течение которого оно было плохим
            degradationStartTime?.let {
                val now = System.currentTimeMillis()
                DateModel(now)
                val degradationTime = now - it
                val metrics = mapOf(
                    "slug" to slug,
                    "degradationTime" to degradationTime
                )

                val hook = Gson().toJson(metrics)
                callManager.currentCall?.sendMessage(hook)
                // Clearing lets the next CRITICAL or MAJOR report start a new span, and a repeated
                // recovery report sends nothing.
                degradationStartTime = null
            }
        }
    }
}
