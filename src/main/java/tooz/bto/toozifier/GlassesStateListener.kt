/*
 * Called with each glasses state change the service reports.
 */
package tooz.bto.toozifier

interface GlassesStateListener : ToozifierListener {

    fun onGlassesStateChange(glassesState: GlassesState)
}
