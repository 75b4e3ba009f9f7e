package tooz.bto.toozifier

import tooz.bto.toozifier.button.ButtonEventListener
import tooz.bto.toozifier.control.GlassesControlListener
import tooz.bto.toozifier.frame.FrameListener
import tooz.bto.toozifier.registration.RegistrationListener

/**
 * All glasses callbacks in one listener: the processors cast it to each of these interfaces.
 */
interface GlassesListener :
    FrameListener,
    ButtonEventListener,
    RegistrationListener,
    GlassesStateListener,
    GlassesControlListener
