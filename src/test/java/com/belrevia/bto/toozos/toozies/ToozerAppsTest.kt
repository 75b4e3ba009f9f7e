/*
 * Checks that installed packages whose application meta-data carries the glasses-app key appear as
 * launchable cells in Home's grid and in AppListFragment. install registers a package with
 * Robolectric's shadow package manager. The package gets an ApplicationInfo with that meta-data,
 * an icon and a MAIN/LAUNCHER activity that a tap can start. The first test also installs a second
 * package with the same meta-data, labelled "Blacklisted", which must not appear in the grid.
 */
package com.belrevia.bto.toozos.toozies

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.AppListFragment
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ToozerAppsTest {

    /** Installs a package whose manifest carries the glasses-app meta-data, with a launcher screen. */
    private fun install(run: ToozieRun, packageName: String, label: String) {
        val packageManager = shadowOf(run.app.packageManager)
        packageManager.installPackage(PackageInfo().also {
            it.packageName = packageName
            it.applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                // The meta-data key comes from the app's own metadata_toozer_name string, so the
                // test uses the key the app reads. The value stored under it is the label.
                metaData = Bundle().apply { putString(run.app.getString(R.string.metadata_toozer_name), label) }
            }
        })
        // An icon is registered so that the package has a drawable for its cell.
        packageManager.setApplicationIcon(packageName, BitmapDrawable(run.app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        val main = ComponentName(packageName, "$packageName.MainActivity")
        packageManager.addActivityIfNotPresent(main)
        // The MAIN/LAUNCHER filter gives the package a launcher activity for the tap to start.
        packageManager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun aThirdPartyGlassesAppIsListedInHomesGridAndLaunched() {
        val run = ToozieRun()
        install(run, "org.example.glassesnotes", "Glasses Notes")
        install(run, "com.belrevia.toozglass", "Blacklisted")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        run.idle()
        run.screenshot(home, "home-apps")
        // The second package carries the same meta-data, yet no view may show its label.
        assertNull(run.find(home.window.decorView, "Blacklisted"))
        run.tap(home.window.decorView, "Glasses Notes")
        val started = shadowOf(home).nextStartedActivity
        // The tap on the cell starts an activity in the first package.
        assertEquals("org.example.glassesnotes", started.component!!.packageName)
    }

    @Test
    fun theAppListListsTheSameApps() {
        val run = ToozieRun()
        install(run, "org.example.glassesnotes", "Glasses Notes")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously. Its list fills later, which is why the
        // next check polls with idleUntil.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AppListFragment()).commitNow()
        assertTrue(run.idleUntil { run.find(host.window.decorView, "Glasses Notes") != null })
        // Built-in toozies such as Clock are listed alongside the installed app.
        assertTrue(run.find(host.window.decorView, "Clock") != null)
    }
}
