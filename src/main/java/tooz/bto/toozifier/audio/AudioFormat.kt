/*
 * Describes audio by sampling rate, sample size, encoding and channel.
 */
package tooz.bto.toozifier.audio

class AudioFormat constructor(
    val samplingRate: Int,
    val samplingSize: Int,
    val encoding: AudioEncoding,
    val channel: AudioChannel)
