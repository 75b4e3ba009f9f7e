/*
 * Checks ServiceCore's ongoing notification (id 1) and its single stop action. Sending the action
 * starts ServiceCore with a stop intent, which stops the service itself and removes the
 * notification. The app then finishes its activities and exits the process. runningServiceCore
 * finds the bound ServiceCore by reflection in Robolectric's record of real bound services. A
 * SecurityManager installed for the duration of the exit turns exitProcess(0) into an exception,
 * so the test can check what happened around it.
 */
package com.belrevia.bto.toozos.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity
import com.belrevia.bto.toozos.app.useGlassesMock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import java.security.Permission

/**
 * Its own sandbox (instrumentedPackages differs from the other tests): ServiceStopListener is a
 * process-wide LiveData that the ToozieApplication of every earlier test in a shared sandbox still observes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.belrevia.bto.toozos.service.ServiceStopListener"])
class ServiceNotificationTest {

    /** The ServiceCore instance the application bound (Robolectric keeps it in its record of real bound services). */
    private fun runningServiceCore(): ServiceCore {
        // Reads a field declared on the receiver's own class, whatever its visibility.
        fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        val records = ShadowInstrumentation::class.java.getDeclaredField("realBoundServices")
            .apply { isAccessible = true }.get(instrumentation)!!.field("records") as Map<*, *>
        // single() fails unless exactly one of the bound services is a ServiceCore.
        return records.values.map { it!!.field("service") }.filterIsInstance<ServiceCore>().single()
    }

    @Test
    fun stopActionStopsServiceCoreAndTheAppFinishesItsActivitiesBeforeExiting() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        // Idling the main looper runs the work queued by starting the activity before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle()

        val notificationManager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = notificationManager.getNotification(1)
        assertEquals(app.getString(R.string.title_service_notification), notification.extras.getString(Notification.EXTRA_TITLE))
        val stop = notification.actions.single()
        assertEquals(app.getString(R.string.notification_action_stop_toozos), stop.title)

        // Robolectric records the service start the pending intent asks for, and the test then
        // delivers it to the service itself.
        stop.actionIntent.send()
        val stopIntent = shadowOf(app).allStartedServices.last()
        assertEquals(ServiceCore::class.java.name, stopIntent.component?.className)
        val service = runningServiceCore()
        // The recorded stop intent is passed to onStartCommand with start id 1, as the system
        // would pass it.
        service.onStartCommand(stopIntent, 0, 1)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(notificationManager.getNotification(1))

        // The app finishes every activity and then calls exitProcess(0): a SecurityManager turns that
        // exit into an exception here, so the test JVM lives on.
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is allowed, including the one made when the test sets
            // the manager back to null.
            override fun checkPermission(perm: Permission) {}
            // The exit status goes into the message, so the assertion below can see it was 0.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // The exit runs as queued main-thread work, so the exception comes out of idle().
            val exit = assertThrows(SecurityException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
            assertEquals("exit 0", exit.message)
        } finally {
            // The manager is removed in finally so it never outlives this test, even when an
            // assertion fails.
            System.setSecurityManager(null)
        }
        // The process-wide stop flag has to be true after the exit path ran.
        assertEquals(true, ServiceStopListener.onServiceStopped.value)
        assertTrue(activity.isFinishing)
    }
}
