package tooz.bto.toozifier.internal.util

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe set backed by a ConcurrentHashMap; its iterator never throws
 * ConcurrentModificationException, so an element may be removed while iterating.
 */
class ConcurrentHashSet<E> : MutableSet<E> by Collections.newSetFromMap(ConcurrentHashMap<E, Boolean>())
