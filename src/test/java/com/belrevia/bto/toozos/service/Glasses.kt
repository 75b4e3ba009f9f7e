package com.belrevia.bto.toozos.service

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.service.messenger.IncomingMessageHandler
import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.bluetooth.mock.BluetoothMock
import com.belrevia.bto.toozos.listeners.DeviceCallbackListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelephony
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the glasses stand-in (BluetoothMock) without changing it: records every message it
 * receives and keeps the link's listener, so a test can play what the glasses send.
 * Use with `@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])`.
 */
@Implements(BluetoothMock::class)
class Glasses {
    @RealObject
    private lateinit var mock: BluetoothMock

    /** The app of the test that first connected this mock: an earlier test's app that still runs is not heard. */
    private var app: Any? = null
    private val current get() = app === RuntimeEnvironment.getApplication()

    @Implementation
    fun connect(address: String, listener: Bluetooth.Listener) {
        if (app == null) app = RuntimeEnvironment.getApplication()
        if (current) {
            link = listener
            glasses = mock
        }
        reflector(Mock::class.java, mock).connect(address, listener)
    }

    @Implementation
    fun sendBluetoothMessage(message: BluetoothMessage) {
        if (current) received += message
        if (!deaf) reflector(Mock::class.java, mock).sendBluetoothMessage(message)
    }

    @ForType(BluetoothMock::class)
    interface Mock {
        @Direct
        fun connect(address: String, listener: Bluetooth.Listener)
        @Direct
        fun sendBluetoothMessage(message: BluetoothMessage)
    }

    companion object {
        const val ADDRESS = "00:11:22:33:44:55"
        val received = CopyOnWriteArrayList<BluetoothMessage>()
        @Volatile
        var link: Bluetooth.Listener? = null
        @Volatile
        var glasses: BluetoothMock? = null
        /** While set, the glasses take messages in but answer none. */
        @Volatile
        var deaf = false

        fun types() = received.map { BluetoothMessageType.fromCode(it.messageType) }

        /** The frames the glasses received, in order, each with its image (the message's payload). */
        fun frames() = received.filter { it.messageType == BluetoothMessageType.FRAME.code }
                .map { (MessageDataConverter.fromBluetoothMessage(it) as FrameData).apply { payload = it.payloadData } }

        /** The glasses send a message to the phone (on the main thread, as the link hands it over). */
        fun send(message: BluetoothMessage) {
            link!!.onBluetoothMessageReceived(message)
            idle()
        }
    }
}

// Only the stand-in class itself: its YAML configuration classes stay as they are for Jackson.
const val SMS_APP = "com.google.android.apps.messaging"

const val GLASSES_PACKAGE = "com.belrevia.bto.toozos.bluetooth.mock.BluetoothMock"

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the frames in flight (drawn on the IO threads) land and their replies be handled. */
fun settle() {
    repeat(4) { idle(); Thread.sleep(100) }
    idle()
}

/** Runs the main looper until the condition holds (work done on other threads posts back to it). */
fun await(what: String, seconds: Int = 5, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        idle()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("not reached: $what")
}

/**
 * Starts the app with the glasses stand-in, asks the app's ConnectivityManager to connect to it (as
 * the pairing screen does) and waits until the home card has reached the glasses.
 */
fun startWithGlasses(): ToozieApplication {
    Glasses.received.clear()
    Glasses.deaf = false
    val app = RuntimeEnvironment.getApplication() as ToozieApplication
    useGlassesMock(app)
    // A phone has a default SMS app (the notification settings list it).
    ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP)
    app.connectivityManager.connectToDevice(Glasses.ADDRESS)
    await("glasses connected and the first frame drawn", seconds = 20) { app.connectivityManager.isConnected() && Glasses.frames().isNotEmpty() }
    return app
}

/** What the app's screens hear from ServiceCore: each DeviceCallbackListener call, by name with its arguments. */
fun watchApp(app: ToozieApplication): MutableList<Pair<String, List<Any?>>> {
    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    app.connectivityManager.addDeviceCallbackListener(Proxy.newProxyInstance(DeviceCallbackListener::class.java.classLoader,
            arrayOf(DeviceCallbackListener::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "app watcher"
            else -> calls.add(method.name to args.orEmpty().toList()).let { Unit }
        }
    } as DeviceCallbackListener)
    return calls
}

/** ServiceCore's ContentProviderManager, reached through the Messenger the app holds (its handler's list). */
fun contentProviders(app: ToozieApplication): ContentProviderManager {
    val binder = ToozieApplication.getMessenger(app)!!.binder
    val handler = binder.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(binder)
    val handlers = IncomingMessageHandler::class.java.getDeclaredField("messageHandlers").apply { isAccessible = true }.get(handler) as List<*>
    return handlers.filterIsInstance<ContentProviderManager>().single()
}

/** The glasses' card stack: ContentProviderManager's StackManager. */
fun stackManager(app: ToozieApplication) = ContentProviderManager::class.java.getDeclaredField("stackManager")
        .apply { isAccessible = true }.get(contentProviders(app)) as StackManager

/** A private view of a content provider (the views it renders into frames). */
fun view(owner: Any, field: String) = owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) as View

/** The visible texts of a view tree. */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The glasses' wearer presses a button. */
fun press(button: tooz.bto.toozifier.button.Button) =
        Glasses.send(BluetoothMessage.createButtonMessage(com.belrevia.bto.lib.protocol.message.data.ButtonData(button.code)))
