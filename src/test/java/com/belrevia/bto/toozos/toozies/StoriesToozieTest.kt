/*
 * Tests the Stories toozie, shown as "My Demo" in Home's grid, against a DemoGallery folder beside
 * the app's external files directory. Helpers read the bitmap shown in view_frame and compare its
 * pixels with images decoded from the gallery or from assets. A test can let the service lay out
 * the gallery on its first run, or copy the default images beforehand and change the folders
 * before the service starts. The tests cover the first run, the timed advance with the phone's and
 * the glasses' controls, the invalid and empty-folder images, and closing when the storage
 * permission is denied.
 */
package com.belrevia.bto.toozos.toozies

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.press
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.belrevia.bto.toozos.toozies.stories.StoriesToozieService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tooz.bto.toozifier.button.Button
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoriesToozieTest {

    /**
     * Returns null while view_frame has no drawable yet, so callers can keep polling instead of
     * failing.
     */
    private fun shown(toozie: ToozieActivity) =
        (toozie.findViewById<ImageView>(R.id.view_frame).drawable as BitmapDrawable?)?.bitmap

    /**
     * sameAs compares size, config and pixels, so a file decoded here matches what the service
     * decoded from the same file. A missing frame gives false rather than an error.
     */
    private fun shows(toozie: ToozieActivity, bitmap: Bitmap) = shown(toozie)?.sameAs(bitmap) == true

    /**
     * The gallery is a sibling of the external files directory: for ".../files" it is
     * ".../DemoGallery".
     */
    private fun gallery(run: ToozieRun) = File(run.app.getExternalFilesDir(null)!!.parent, "DemoGallery")

    /** Lays the gallery out as the service's first run does, so that a test can change it beforehand. */
    private fun defaultGallery(run: ToozieRun) {
        // Builds "category/file" paths, for example "B/B_1.png", for every asset under each
        // category in sStoryCategories, so the copy keeps one folder per category.
        for (path in StoriesToozieService.sStoryCategories.flatMap { c -> run.app.assets.list("DemoGallery/defaultImages/$c")!!.map { "$c/$it" } }) {
            // mkdirs creates each category folder before its first file is written.
            val file = File(gallery(run), path).apply { parentFile!!.mkdirs() }
            run.app.assets.open("DemoGallery/defaultImages/$path").use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }

    private fun openFromHome(run: ToozieRun): ToozieActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        run.idle()
        run.tap(home.window.decorView, "My Demo")
        // The activity is built from the intent that Home recorded. deliverStarts then runs the
        // start command that ToozieActivity sent to the service.
        val toozie = Robolectric.buildActivity(ToozieActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        run.deliverStarts()
        return toozie
    }

    @Test
    fun storiesFirstRunCopiesTheDefaultImagesPlaysTheCategoryOnTheGlassesAndFollowsTheControls() {
        val run = ToozieRun()
        // Granted before opening. Without it the toozie asks for the permission and closes when it
        // is denied, as the last test shows.
        shadowOf(run.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertFalse(gallery(run).exists())
        val toozie = openFromHome(run)
        // Eight category folders are expected. They are sorted so that file-system order does not
        // matter.
        assertEquals(listOf("1", "2", "3", "4", "A", "B", "C", "D"), gallery(run).list()!!.sorted())
        assertEquals(listOf("B_1.png", "B_2.png"), File(gallery(run), "B").list()!!.sorted())
        val a1 = BitmapFactory.decodeFile(File(gallery(run), "A/A_1.png").path)
        val a2 = BitmapFactory.decodeFile(File(gallery(run), "A/A_2.png").path)
        // Playback starts with the first category's first image.
        assertTrue(run.idleUntil { shows(toozie, a1) })
        assertTrue(run.cards.any { it.cardTitle == "My Demo" && it.focusView != null })
        run.screenshot(toozie, "stories")

        // the next image comes after 4 s
        assertTrue(run.idleUntil(6000) { shows(toozie, a2) })

        // play/pause pauses: the phone's button offers play; next moves on
        val playPause = toozie.findViewById<ToozFloatingActionButton>(R.id.play_pause_button)
        // The click is performed on the button's card_view child, not on the
        // ToozFloatingActionButton itself.
        playPause.findViewById<View>(R.id.card_view).performClick()
        // Once paused, the phone's button offers "Play".
        assertTrue(run.idleUntil { run.texts(playPause).contains("Play") })
        // Even while paused, next moves from A_2 to A_1.
        toozie.findViewById<ToozFloatingActionButton>(R.id.next_button).findViewById<View>(R.id.card_view).performClick()
        assertTrue(run.idleUntil { shows(toozie, a1) })

        // Adapter position 1 is category B, so B's first image must follow.
        toozie.findViewById<RecyclerView>(R.id.stories_recycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val b1 = BitmapFactory.decodeFile(File(gallery(run), "B/B_1.png").path)
        assertTrue(run.idleUntil { shows(toozie, b1) })
    }

    /**
     * The Glasses shadow, with its package instrumented, lets press inject glasses button events.
     */
    @Test
    @Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
    fun theGlassesButtonPausesAndResumesTheStory() {
        val run = ToozieRun()
        shadowOf(run.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val toozie = openFromHome(run)
        val a1 = BitmapFactory.decodeFile(File(gallery(run), "A/A_1.png").path)
        val a2 = BitmapFactory.decodeFile(File(gallery(run), "A/A_2.png").path)
        // just after an advance, the next one is 4 s away
        assertTrue(run.idleUntil(6000) { shows(toozie, a2) })
        // A_1S pauses playback, and the phone's button label follows the glasses' state.
        press(Button.A_1S)
        val playPause = toozie.findViewById<ToozFloatingActionButton>(R.id.play_pause_button)
        assertTrue(run.idleUntil { run.texts(playPause).contains("Play") })
        // Expects false: for 5 s, longer than the 4 s advance, the image must stay A_2 while
        // paused.
        assertFalse(run.idleUntil(5000) { !shows(toozie, a2) })

        press(Button.A_1S)
        // The same press resumes playback, so the label goes back to "Pause".
        assertTrue(run.idleUntil { run.texts(playPause).contains("Pause") })
        // After resuming, the next advance within 6 s brings A_1.
        assertTrue(run.idleUntil(6000) { shows(toozie, a1) })
    }

    @Test
    fun aTooLargePictureShowsTheInvalidOneAndAnEmptyFolderTheEmptyOne() {
        val run = ToozieRun()
        shadowOf(run.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // folder 3 is the grid's seventh cell, in its second row
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("toozos://home/show_demo_gallery/?folder=3"))
        // The deep link makes Home record the toozie's start for folder 3, but the activity is
        // only built after the gallery has been prepared.
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        run.idle()
        val started = shadowOf(home).nextStartedActivity
        // Prepared between Home recording the start and the toozie being built, so the changed
        // folders are in place before the service reads them.
        defaultGallery(run)
        File(gallery(run), "3").listFiles()!!.forEach { it.delete() }
        // Folder 3 holds only this 401x640 PNG, the picture the test name calls too large, so the
        // service must show its invalidImage asset instead.
        File(gallery(run), "3/big.png").outputStream().use {
            Bitmap.createBitmap(401, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Emptying folder D sets up the empty-folder case.
        File(gallery(run), "D").listFiles()!!.forEach { it.delete() }
        val toozie = Robolectric.buildActivity(ToozieActivity::class.java, started).setup().get()
        run.deliverStarts()
        val invalid = run.app.assets.open(StoriesToozieService.invalidImage).use { BitmapFactory.decodeStream(it) }
        assertTrue(run.idleUntil { shows(toozie, invalid) })

        // Position 3 is expected to be folder D, which was emptied above.
        toozie.findViewById<RecyclerView>(R.id.stories_recycler).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val empty = run.app.assets.open(StoriesToozieService.emptyFolderImage).use { BitmapFactory.decodeStream(it) }
        assertTrue(run.idleUntil { shows(toozie, empty) })
    }

    @Test
    fun withoutTheStoragePermissionStoriesCloses() {
        val run = ToozieRun()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        run.idle()
        run.tap(home.window.decorView, "My Demo")
        val toozie = Robolectric.buildActivity(ToozieActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Without the granted permission the toozie requests WRITE_EXTERNAL_STORAGE when it is
        // created. No start is delivered in this test.
        val request = shadowOf(toozie).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        assertFalse(toozie.isFinishing)
        // Robolectric does not answer permission requests, so the denial is fed back with the
        // recorded request code and permissions.
        toozie.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(toozie.isFinishing)
    }
}
