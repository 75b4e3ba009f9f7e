/*
 * No-op GlassesStateListener; subclass it and override onGlassesStateChange to observe state
 * changes.
 */
package tooz.bto.toozifier.impl

import tooz.bto.toozifier.GlassesState
import tooz.bto.toozifier.GlassesStateListener

open class SimpleGlassStateListener : GlassesStateListener {
    override fun onGlassesStateChange(glassesState: GlassesState) {
        // Not used
    }
}
