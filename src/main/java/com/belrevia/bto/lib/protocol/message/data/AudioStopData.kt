package com.belrevia.bto.lib.protocol.message.data

/**
 * Carries no data: the message type says it all.
 */
class AudioStopData : MessageData()
