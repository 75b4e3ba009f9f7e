/*
 * Called for each glasses button press, such as A_1S.
 */
package tooz.bto.toozifier.button

import tooz.bto.toozifier.ToozifierListener

interface ButtonEventListener : ToozifierListener {

    fun onButtonEvent(button: Button)
}
