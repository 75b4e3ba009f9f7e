/*
 * One chunk of audio bytes with an id, its position and an optional format.
 */
package tooz.bto.toozifier.audio

class AudioChunk constructor(
    val chunkId: Long,
    val position: ChunkPosition,
    val data: ByteArray,
    val audioFormat: AudioFormat? = null)
