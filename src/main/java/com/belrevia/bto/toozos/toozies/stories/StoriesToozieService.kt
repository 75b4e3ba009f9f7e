/*
 * Runs a slideshow of story images from per-category folders beside the app's external files
 * directory, advancing every few seconds and reporting each shown image to an attached UI.
 * onCreate seeds the folder tree from bundled assets on first run and builds the views.
 * sendInitialFrame and category presses rescan a folder through checkAndGetExternalFiles, which
 * sorts the images and restarts the timer. Navigation buttons, timer ticks and permitted scans
 * call showCurrentImage, which picks a path and hands it to updateCard for decoding and display.
 * The bound flag, set on UI attach and cleared on detach, gates both outgoing messages, and
 * mPresentationTimerState tracks whether playback is on.
 */
package com.belrevia.bto.toozos.toozies.stories

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.base.BaseToozieService

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.button.ButtonEventListener

class StoriesToozieService : BaseToozieService<StoriesToozieApplicationInfo>(),
    StoriesToozieServiceMessageListener, ButtonEventListener {
    override val messageHandler: StoriesToozieServiceMessageHandler = StoriesToozieServiceMessageHandler(this)
    override val toozieApplicationInfo: StoriesToozieApplicationInfo = StoriesToozieApplicationInfo()
    override val notificationId = NOTIFICATION_ID
    /**
     * True between UI attach and detach or destroy; both helpers that message the UI skip their
     * message while it is false.
     */
    private var bound = false
    private lateinit var mPresentationTimerTask: TimerTask
    private lateinit var mExternalStoriesPath: String
    /**
     * True while the slideshow timer is scheduled; pauseOrPlay reads it to choose stop or start,
     * and it is sent to the UI as the play state.
     */
    private var mPresentationTimerState = true
    private var mPresentationTimer: Timer? = null
    private val mStoryFiles: MutableList<String> = mutableListOf()
    /**
     * Index into mStoryFiles; reset to 0 on each rescan and wrapped at both ends by the navigation
     * paths.
     */
    private var mCurrentStoryIndex: Int = 0
    /**
     * Index into sStoryCategories, set directly from a category button press, so it must be 0 to
     * 7.
     */
    private var mCurrentStoryCategory: Int = 0
    /**
     * Holds either a full file path or one of the two asset names; showCurrentImageOnUI forwards
     * it as is.
     */
    private var mCurrentImage: String = emptyFolderImage
    /**
     * These views are inflated once in initViews during onCreate and reused for every frame.
     */
    private lateinit var frameView: View
    private lateinit var dataFrameImage: ImageView
    private lateinit var promptView: View
    private lateinit var promptImage: ImageView
    private lateinit var promptText: TextView

    override fun onCreate() {
        super.onCreate()

        // The stories path is the parent of the external files directory plus DemoGallery/, so it
        // ends with a separator and category names can be appended directly. When
        // getExternalFilesDir returns null this block is skipped and mExternalStoriesPath is left
        // unset.
        applicationContext.getExternalFilesDir(null)?.let {
            mExternalStoriesPath = (it.parent!! + File.separator + assetPath)
            val storiesDirFile = File(mExternalStoriesPath)
            // Defaults are copied only when the stories folder is missing, so files added or
            // removed later are kept on later starts.
            if (storiesDirFile.exists() ==  false) {
                storiesDirFile.mkdirs()
                copyDefaultFiles(assetPath + defaultAssetPath, mExternalStoriesPath)
            }
        }

        initViews()
    }

    /**
     * Rebuilds the image list for the current category. The timer is stopped first so no tick
     * moves the index while the list is being refilled, and it is restarted at the end even when
     * permission is missing.
     */
    private fun checkAndGetExternalFiles() {
        mStoryFiles.clear()
        mCurrentStoryIndex = 0
        stopTimer()

        // With mCurrentStoryCategory 4 this is the stories path followed by "1".
        val tmpFile = "$mExternalStoriesPath${sStoryCategories[mCurrentStoryCategory]}"

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            tmpFile.let { dir ->
                File(dir).walk().forEach {
                    if (it.toString().endsWith(imageExtension1) || it.toString().endsWith(imageExtension2))
                        mStoryFiles.add(it.toString())
                }
            }
            // Plain string sort by full path, so img10.png comes before img2.png.
            mStoryFiles.sort()
            showCurrentImage()
        } else {
            // Without permission the list stays empty and no frame is drawn here.
            Timber.e("No permissions to read images")
        }

        startTimer()
    }

    override fun onUiAttached() {
        super.onUiAttached()
        // Set before sending, because both send helpers drop their message while bound is false.
        bound = true
        val toozerState = toozerState

        if (toozerState != null) {
            if (toozerState.isControllable() && this.toozifier != null) {
                sendPauseOrPlayStateToUI()
                showCurrentImageOnUI()
            }
        }
        Timber.d("My Demo toozie ui attached")
    }

    override fun onUiDetached() {
        super.onUiDetached()
        bound = false
        Timber.d("My Demo toozie ui detached")
    }

    override fun onButtonPressed(bundle: Bundle?) {
        // A null bundle throws here; an empty one is ignored.
        if (bundle!!.isEmpty) return

        if (bundle.containsKey(StoriesToozieServiceMessageHandler.BUTTON_PRESS)) {
            when (bundle.getInt(StoriesToozieServiceMessageHandler.BUTTON_PRESS)) {
                StoriesToozieServiceMessageHandler.BUTTON_PREVIOUS -> {
                    stopTimer()
                    // With 3 files, index 0 wraps to 2. With no files the index becomes -1, and
                    // showCurrentImage then shows the empty-folder image without reading the list.
                    mCurrentStoryIndex--
                    if (mCurrentStoryIndex < 0) mCurrentStoryIndex = mStoryFiles.size - 1
                    showCurrentImage()
                    startTimer()
                }
                StoriesToozieServiceMessageHandler.BUTTON_NEXT -> {
                    stopTimer()
                    // With 3 files, index 2 wraps to 0; with none, it goes from 0 to 1 and back to
                    // 0.
                    mCurrentStoryIndex++
                    if (mCurrentStoryIndex >= mStoryFiles.size) mCurrentStoryIndex = 0
                    showCurrentImage()
                    startTimer()
                }
                StoriesToozieServiceMessageHandler.BUTTON_PLAY_PAUSE -> {
                    pauseOrPlay()
                }
            }
        }

        // Checked separately from BUTTON_PRESS, so a bundle with both keys is handled for both.
        // The rescan returns to the first image and restarts playback, and the new play state is
        // then reported.
        if (bundle.containsKey(StoriesToozieServiceMessageHandler.CATEGORY_BUTTON_PRESS)) {
            mCurrentStoryCategory = bundle.getInt(StoriesToozieServiceMessageHandler.CATEGORY_BUTTON_PRESS)
            checkAndGetExternalFiles()
            sendPauseOrPlayStateToUI()
        }
    }

    override fun sendInitialFrame() {
        Timber.d("Initial frame for My Demo toozie")
        // The scan draws the first frame and starts playback.
        checkAndGetExternalFiles()
    }

    override fun handleCommand(commandName: String?, commandArguments: Bundle?) {
        Timber.d("My Demo toozie received a command: %s", commandName)
        // Only /close is acted on; it stops the service the same way a destroy message does.
        if (commandName == "/close") onDestroyRequested()
    }

    override fun onDestroy() {
        bound = false
        // Stopping the timer here keeps further ticks from being scheduled after the service is
        // gone.
        stopTimer()
        super.onDestroy()
    }

    override fun onDestroyRequested() {
        Timber.d("My Demo toozie destroy requested")
        bound = false
        stopSelf()
    }

    private fun initViews() {
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        frameView = inflater.inflate(R.layout.stories_frame, null)
        dataFrameImage = frameView.findViewById(R.id.frame_stories_image)
        promptView = inflater.inflate(R.layout.stories_prompt, null)
        promptImage = promptView.findViewById(R.id.prompt_stories_image)
        promptText = promptView.findViewById(R.id.prompt_group)
    }

    /**
     * Decodes the image, falls back to the invalid-image asset, reports the chosen image to the
     * UI, then fills both the frame and the prompt views and passes them to the inherited
     * updateCard overload.
     */
    fun updateCard(frameImageUri: String) {
        Timber.d("Update card")
        var dataImageFrameBitmap = getImageFromUri(frameImageUri)
        // The fallback applies when decoding gives null or a side exceeds the limit: a 400x640
        // image passes, while 401x640 or 400x641 is replaced.
        if (dataImageFrameBitmap == null || dataImageFrameBitmap!!.width > IMAGE_WIDTH || dataImageFrameBitmap!!.height > IMAGE_HEIGHT) {
            dataImageFrameBitmap = getImageFromUri(invalidImage)
            // mCurrentImage is overwritten so the UI is told about the replacement, not the
            // rejected file.
            mCurrentImage = invalidImage

            Timber.w("Invalid image %s, width = %d, height = %d", frameImageUri, dataImageFrameBitmap!!.width, dataImageFrameBitmap!!.height)
        }
        showCurrentImageOnUI()

        dataFrameImage.setImageBitmap(dataImageFrameBitmap)
        promptImage.setImageBitmap(dataImageFrameBitmap)
        promptText.text = sStoryCategories[mCurrentStoryCategory]
        updateCard(promptView, frameView)
    }

    /**
     * Paths starting with / are read from the file system, anything else from the app's assets.
     * Only a missing file is caught and gives null; BitmapFactory also returns null for data it
     * cannot decode, which updateCard handles the same way.
     */
    private fun getImageFromUri(uri: String): Bitmap? {
        try {
            return if (uri.startsWith("/")) {
                BitmapFactory.decodeFile(uri)
            } else {
                assets.open(uri).use {
                    BitmapFactory.decodeStream(it)
                }
            }
        } catch (e: FileNotFoundException) {
            Timber.e(e, String.format("No such image file to show: %s", uri))
        }
        return null
    }

    override fun onButtonEvent(button: Button) {
        // Only the A_1S event toggles playback; other buttons are ignored.
        if (button === Button.A_1S) {
            pauseOrPlay()
        }
    }

    private fun pauseOrPlay() {
        if (mPresentationTimerState) stopTimer() else startTimer()
        sendPauseOrPlayStateToUI()
    }

    private fun sendPauseOrPlayStateToUI() {
        if (bound) {
            val bundle = Bundle()
            bundle.putBoolean(StoriesToozieServiceMessageHandler.PLAY_PAUSE_STATE, mPresentationTimerState)
            messageHandler.sendPlayStateChanged(bundle)
        }
    }

    /**
     * A fresh Timer is created each time because a cancelled Timer cannot be rescheduled; the
     * callers here reach it only after stopTimer has cleared the previous one.
     */
    private fun startTimer() {
        mPresentationTimer = Timer()
        initializeTimerTask()
        // The first advance comes after 4000 ms, then every 4000 ms. Each tick is posted to the
        // main thread, so showCurrentImage and updateCard run there.
        mPresentationTimer!!.schedule(mPresentationTimerTask, sImageTimeout, sImageTimeout)
        mPresentationTimerState = true
    }

    private fun stopTimer() {
        if (mPresentationTimer != null) {
            // Timer.cancel drops future runs, but a tick already posted to the main looper can
            // still advance the image once.
            mPresentationTimer!!.cancel()
            mPresentationTimer = null
        }
        mPresentationTimerState = false
    }

    private fun initializeTimerTask() {
        mPresentationTimerState = false
        mPresentationTimerTask = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    // The guard keeps an empty category from reloading the empty-folder image
                    // every 4 seconds.
                    if (mStoryFiles.isNotEmpty()) {
                        mCurrentStoryIndex++
                        if (mCurrentStoryIndex >= mStoryFiles.size) mCurrentStoryIndex = 0
                        showCurrentImage()
                    }
                }
            }
        }
    }

    /**
     * Relies on mCurrentStoryIndex being in range whenever the list is non-empty; rescans reset it
     * to 0 and every step wraps it.
     */
    private fun showCurrentImage() {
        mCurrentImage = if (mStoryFiles.isNotEmpty()) {
            mStoryFiles[mCurrentStoryIndex]
        } else {
            emptyFolderImage
        }
        updateCard(mCurrentImage)
    }

    private fun showCurrentImageOnUI() {
        if (bound) {
            val bundle = Bundle()
            bundle.putString(StoriesToozieServiceMessageHandler.NEW_IMAGE_TO_BE_SHOWN, mCurrentImage)
            // The two fallback images are asset names, not file paths, so they are also sent under
            // ASSET_IMAGE.
            if (mCurrentImage == emptyFolderImage || mCurrentImage == invalidImage) {
                bundle.putString(StoriesToozieServiceMessageHandler.ASSET_IMAGE, mCurrentImage)
            }
            bundle.putInt(StoriesToozieServiceMessageHandler.CURRENT_IMAGE_CATEGORY, mCurrentStoryCategory)
            messageHandler.sendNewImageToBeShown(bundle)
        }
    }

    /**
     * Recursively mirrors an asset folder into toPath. A folder that cannot be listed is logged
     * and skipped, while its siblings are still copied.
     */
    private fun copyDefaultFiles(fromAssetPath: String, toPath: String) {
        try {
            val list = assets.list(fromAssetPath)!!

            list.let {
                for (file in it) {
                    // Single-character entries are category folders
                    if (file.length == 1) {
                        // A toPath ending in / joined with entry A gives toPath followed by A;
                        // without the trailing slash one is inserted.
                        val fullToPath = if (toPath.endsWith("/")) "$toPath$file" else "$toPath/$file"
                        val outFile = File(fullToPath)
                        outFile.mkdir()
                        copyDefaultFiles("${fromAssetPath}/$file", fullToPath)
                    } else {
                        copyFile(fromAssetPath, file, toPath)
                    }
                }
            }
        } catch (e: IOException) {
            Timber.d("List error: can't list $fromAssetPath")
        }
    }

    /**
     * Copies one asset to outPath/inFile in 10 KiB chunks; read returns -1 at end of stream, which
     * ends the loop. Both streams are closed by use, and any exception is logged, not thrown.
     */
    private fun copyFile(inPath: String, inFile: String, outPath: String) {
        try {
            assets.open("$inPath/$inFile").use { inputStream ->
            FileOutputStream("$outPath/$inFile").use { outputStream ->

            val buffer = ByteArray(1024*10)
            var len= inputStream.read(buffer)
            while (len > 0) {
                outputStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }

            outputStream.flush()
            }
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception in copyFile()")
        }
    }

    companion object {
        /**
         * Largest accepted size in pixels; updateCard replaces larger images with the
         * invalid-image asset.
         */
        const val IMAGE_HEIGHT = 640
        const val IMAGE_WIDTH = 400
        /**
         * Folder name for each category index. All are single characters, matching the rule
         * copyDefaultFiles uses to recognise folders.
         */
        val sStoryCategories = listOf("A", "B", "C", "D", "1", "2", "3", "4")
        const val emptyFolderImage = "DemoGallery/myDemo_empty_folder.png"
        const val invalidImage = "DemoGallery/myDemo_invalid_image.png"
        private const val assetPath = "DemoGallery/"
        private const val defaultAssetPath = "defaultImages"
        private const val imageExtension1 = ".png"
        private const val imageExtension2 = ".jpg"
        private const val sImageTimeout: Long = 4000 // ms
        const val NOTIFICATION_ID = 1094
    }
}
