/*
 * Hands out rising frame ids starting at 1, and keeps send-frame requests by their frame id until
 * they are removed.
 */
package tooz.bto.toozifier.internal.util

import tooz.bto.common.ToozServiceMessage

internal class FrameIdGenerator {

    private var frameId = 1

    private val map: MutableMap<Int, ToozServiceMessage.Frame.SendFrame.Request> = HashMap()

    fun getNextFrameId(): Int {
        return frameId++
    }

    fun addToQueue(message: ToozServiceMessage.Frame.SendFrame.Request) {
        map[message.frameId] = message
    }

    fun remove(frameId: Int) {
        map.remove(frameId)
    }
}
