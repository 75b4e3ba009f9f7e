package tooz.bto.toozifier

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: an app records audio on the glasses; the stand-in replays its WAV asset in chunks. */
@RunWith(RobolectricTestRunner::class)
class AudioTest {

    @Test
    fun appRecordsAudioChunksAndStops() {
        val app = startWithGlassesConnected()
        val (toozifier, heard) = register(app)

        toozifier.startAudio(10)

        heard.waitFor("onAudioRecordingStarted")
        heard.waitFor("onAudioChunkReceived")
        toozifier.stopAudio()
        heard.waitFor("onAudioRecordingStopped")
    }
}
