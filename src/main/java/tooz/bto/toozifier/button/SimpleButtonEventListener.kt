package tooz.bto.toozifier.button

/**
 * Open no-op base, so subclasses override only the callback they need.
 */
open class SimpleButtonEventListener : ButtonEventListener {

    /**
     * Listener to events that occur when a button is pressed/released.
     *
     * @param button Instance of [Button] that was pressed/released.
     */
    override fun onButtonEvent(button: Button) {}
}
