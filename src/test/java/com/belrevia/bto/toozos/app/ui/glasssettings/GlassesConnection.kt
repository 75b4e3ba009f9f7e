package com.belrevia.bto.toozos.app.ui.glasssettings

import com.belrevia.bto.toozos.common.message.GlassSettingsConfigurationResponse
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.service.await

/** Runs the main looper until [done] holds; ServiceCore links the glasses and Room writes on worker threads. */
fun idleUntil(done: () -> Boolean) = await("condition", condition = done)

/** Connects the glasses stand-in (address from assets/bluetooth-mock/configuration.yml) through the app's ConnectivityManager. */
fun connectGlassesMock(connectivityManager: ConnectivityManager) {
    connectivityManager.connectToDevice("00:11:22:33:44:55")
    idleUntil { connectivityManager.isConnected() }
}

/** Keeps the last configuration the glasses reported to the app. */
class GlassesEcho : DeviceCallbackListenerImp() {
    val variables = mutableMapOf<String, Int>()
    var brightness: Int? = null
    var autoBrightness: Boolean? = null

    override fun glassConfigurationResponse(glassSettingsConfigurationResponse: GlassSettingsConfigurationResponse) {
        with(glassSettingsConfigurationResponse) {
            listOfNotNull(getBluetoothConnectivityWindow(), getPowerTimeOutWhileDisconnected(), getScreenTimeOutVariable(),
                getMirroringTypeVariable(), getProximitySensorThreshold()).forEach { variables[it.name] = it.value }
        }
    }

    override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {
        this.brightness = brightness
        this.autoBrightness = autoBrightness
    }
}

/** Draws the activity's window into target/<name>.png (needs @GraphicsMode(NATIVE)). */
fun saveScreenshot(activity: android.app.Activity, name: String) = saveScreenshot(activity.window.decorView, name)

/** Draws a laid-out view into target/<name>.png, to look at the screen. */
fun saveScreenshot(view: android.view.View, name: String) {
    if (view.width == 0 || view.height == 0) return
    val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    java.io.File("target/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}
