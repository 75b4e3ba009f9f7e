package tooz.bto.toozifier

/**
 * Common parent of every listener that [Toozifier.addListener] takes; the Toozifier hands a
 * listener to each processor whose listener interface it implements.
 */
interface ToozifierListener
