/*
 * Shows a grid of eight story categories, previous, play/pause and next buttons and an image
 * frame, and drives StoriesToozieService, which is both started and bound, over Messenger
 * messages. onCreateView checks the external-storage write permission and either calls startView
 * at once or asks for it, with onRequestPermissionsResult then starting or closing. startView
 * builds the UI, starts and binds the service, and registers a StoriesToozieUIMessageHandler that
 * routes service replies to onPlayStateChanged and onNewImageToBeShown. Button and category clicks
 * become Bundles sent as MSG_BUTTON_PRESSED. mIsBound gates every outgoing message.
 */
package com.belrevia.bto.toozos.toozies.stories

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton
import com.belrevia.bto.toozos.toozies.base.BaseToozieFragment

import android.content.Intent

import timber.log.Timber

class StoriesToozieFragment : BaseToozieFragment(), MyDemoCategoryButtonAdapter.ItemClickListener,
    StoriesToozieIListener {
    /**
     * Inflated in onCreateView; the two lateinit fields below are only assigned in initUI, so
     * highlightCategoryButton and loadPreselectedFolder must not run before it.
     */
    private lateinit var mDisplayLayout: View
    private lateinit var mStoriesViewAdapter: RecyclerView.Adapter<*>
    private lateinit var mStoriesRecyclerView: RecyclerView

    /**
     * Shared with the adapter. After createStoryList it holds eight items whose index equals the
     * category position, and highlightCategoryButton toggles isActive on them in place.
     */
    private val mCategoryButtonList =
        mutableListOf<MyDemoCategoryButtonItem>()

    private var mServiceMessenger: Messenger? = null
    /**
     * True only from onServiceConnected until disconnect or unbind; while false, sendMessage drops
     * every message.
     */
    var mIsBound = false

    /********************************************************************/
    // General Service communications
    /********************************************************************/

    // Bound to the service's Messenger interface
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mServiceMessenger = Messenger(service)
            mIsBound = true
            // This call is the one that actually delivers MSG_CONNECTED, because the earlier call
            // from startView runs before binding completes and is dropped by sendMessage.
            connectToService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Losing the service connection finishes the whole activity, not just this fragment.
            activity?.finish()
            mServiceMessenger = null
            mIsBound = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mDisplayLayout =
            inflater.inflate(
                R.layout.fragment_toozie_mydemo,
                container, false
            )

        // If permission is missing, the layout is returned with no listeners and no service until
        // the permission result arrives.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            startView()
        } else {
            getPermissionForExternalFiles()
        }

        return mDisplayLayout
    }

    /**
     * initUI comes first so mStoriesViewAdapter exists before the service can send an image that
     * triggers highlightCategoryButton.
     */
    private fun startView() {
        initUI()
        startAndBindToService()
        connectToService()
    }

    override fun onCloseButtonClicked() {
        Timber.d("Close Demo Gallery Toozie")
        closeToozie()
    }

    private fun closeToozie() {
        stopAndUnbindService()
        // activity?.run skips the finish when the fragment is detached, so requireActivity inside
        // cannot throw.
        activity?.run {
            requireActivity().finish()
        }
    }

    private fun minimizeToozie() {
        activity?.run {
            // Minimizing only goes back and leaves the service running, unlike closeToozie.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Letters map to positions 0–3 and digits "1"–"4" to positions 4–7. Any other name falls back
     * to position 0, the first category.
     */
    private fun positionForFolder(folderName: String) =
        when (folderName) {
            "A", "a" -> 0
            "B", "b" -> 1
            "C", "c" -> 2
            "D", "d" -> 3
            "1" -> 4
            "2" -> 5
            "3" -> 6
            "4" -> 7
            else -> 0
        }

    /**
     * This does nothing when there is no custom data or no folder.
     */
    internal fun loadPreselectedFolder() {
        // Example: custom data whose folder is "c" maps to position 2, and clicking that view
        // holder reaches onItemClick and sends category 2. If that position is not laid out,
        // findViewHolderForAdapterPosition returns null and nothing is clicked.
        getCustomDataJsonString()?.run {
            val customData: StoriesToozieCustomData? =
                Gson().fromJson<StoriesToozieCustomData>(
                    this,
                    StoriesToozieCustomData::class.java
                )
            val folderName = customData?.folder
            folderName?.run {
                val viewHolder =
                    mStoriesRecyclerView.findViewHolderForAdapterPosition(
                        positionForFolder(
                            this
                        )
                    )
                viewHolder?.itemView?.performClick()
            }
        }
    }

    override fun onDestroy() {
        // MSG_DISCONNECTED goes out before unbinding, because sendMessage returns early once
        // mIsBound is false.
        if (mIsBound) {
            sendMessage(StoriesToozieServiceMessageHandler.MSG_DISCONNECTED, Bundle())
            requireActivity().unbindService(serviceConnection)
            mIsBound = false
        }
        super.onDestroy()
    }

    /********************************************************************/
    // UI handling
    /********************************************************************/

    private fun initUI() {
        mDisplayLayout.findViewById<ToozFloatingActionButton>(R.id.previous_button).setOnClickListener {
            //Button: Previous
            sendButtonPress(StoriesToozieServiceMessageHandler.BUTTON_PREVIOUS)
        }
        mDisplayLayout.findViewById<ToozFloatingActionButton>(R.id.play_pause_button).setOnClickListener {
            //Button Play / Pause
            sendButtonPress(StoriesToozieServiceMessageHandler.BUTTON_PLAY_PAUSE)
        }
        mDisplayLayout.findViewById<ToozFloatingActionButton>(R.id.next_button).setOnClickListener {
            //Button Next
            sendButtonPress(StoriesToozieServiceMessageHandler.BUTTON_NEXT)
        }

        mDisplayLayout.findViewById<AppCompatImageView>(R.id.minimize_image_view).let { imageView ->
            imageView.setOnClickListener {
                minimizeToozie()
            }
        }

        setFragmentTitle(mDisplayLayout, getString(R.string.my_demo_toozie_title))

        createStoryList()

        mStoriesRecyclerView =
            mDisplayLayout.findViewById(R.id.stories_recycler)
        // Four columns, so the eight categories form two rows.
        mStoriesRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mStoriesRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        mStoriesViewAdapter =
            MyDemoCategoryButtonAdapter(activity, mCategoryButtonList).apply {
                setClickListener(this@StoriesToozieFragment)
            }

        mStoriesRecyclerView.run {
            // post runs after the recycler is measured, so width is real. For example, 1080 px
            // gives each grid item 270 px.
            post {
                (mStoriesViewAdapter as MyDemoCategoryButtonAdapter).widthOfGridItem = width / 4
                adapter = mStoriesViewAdapter
                // One-shot listener: after the adapter's first layout, it preselects the folder
                // and then removes itself, so later layouts do not click again.
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        loadPreselectedFolder()
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    override fun onPlayStateChanged(data: Bundle?) {
        // Expects a non-null Bundle; a null one throws here.
        val isPlaying = data!!.getBoolean(StoriesToozieServiceMessageHandler.PLAY_PAUSE_STATE)
        val fabPlayPause = mDisplayLayout.findViewById<ToozFloatingActionButton>(R.id.play_pause_button)
        if (isPlaying) {
            fabPlayPause.setTitle(getString(R.string.my_demo_toozie_pause_text))
            fabPlayPause.setIcon(R.drawable.ic_pause)
        } else {
            fabPlayPause.setTitle(getString(R.string.my_demo_toozie_play_text))
            fabPlayPause.setIcon(R.drawable.ic_play)
        }
    }

    override fun onNewImageToBeShown(data: Bundle?) {
        val imageView = mDisplayLayout.findViewById<ImageView>(R.id.view_frame)
        imageView.clipToOutline = true

        val newImagePath = data!!.getString(StoriesToozieServiceMessageHandler.NEW_IMAGE_TO_BE_SHOWN)
        val imageCategory = data.getInt(StoriesToozieServiceMessageHandler.CURRENT_IMAGE_CATEGORY)
        val assetImagePath = data.getString(StoriesToozieServiceMessageHandler.ASSET_IMAGE)

        highlightCategoryButton(imageCategory)

        // A non-empty asset path wins over the file path, and use closes the asset stream after
        // decoding.
        if (!assetImagePath.isNullOrEmpty()) {
            requireActivity().assets.open(assetImagePath).use { inputStream ->
                val drawable = BitmapFactory.decodeStream(inputStream)
                imageView.setImageBitmap(drawable)
            }
        } else {
            val myBitmap = BitmapFactory.decodeFile(newImagePath)
            imageView.setImageBitmap(myBitmap)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        sendCategoryButtonPress(position)
    }

    private fun createStoryList() {
        mCategoryButtonList.clear()
        // Requires sStoryCategories to hold at least eight entries; only the first category starts
        // out active.
        for (i in 0 until 8) {
            mCategoryButtonList.add(
                MyDemoCategoryButtonItem(
                    StoriesToozieService.sStoryCategories[i],
                    i == 0
                )
            )
        }
    }

    private fun highlightCategoryButton(idx: Int) {
        // An idx outside 0 to 7 leaves every button unhighlighted.
        for (i in 0 until 8) {
            mCategoryButtonList[i].isActive = i == idx
        }

        // The whole grid is refreshed because any two items may have changed.
        mStoriesViewAdapter.notifyDataSetChanged()
    }

    private fun getPermissionForExternalFiles() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // A denial, an empty result or any other request code closes the toozie, which also stops
        // the service.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startView() else closeToozie()
    }

    /********************************************************************/
    // Service handling
    /********************************************************************/

    private fun startAndBindToService() {
        val intent = Intent(context, StoriesToozieService::class.java)
        // The service is bound only when startService returns a non-null component, meaning the
        // service was found.
        if (activity != null && requireActivity().startService(intent) != null) {
            requireActivity().bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    private fun stopAndUnbindService() {
        if (activity != null) {
            val isServiceStopped = requireActivity().stopService(
                Intent(
                    context,
                    StoriesToozieService::class.java
                )
            )
            // Unbinding happens only if the stop succeeded and a binding is still held, so a
            // failed stop keeps the connection.
            if (isServiceStopped && activity != null && mIsBound) {
                requireActivity().unbindService(serviceConnection)
                mIsBound = false
            }
        }
    }


    private fun connectToService() {
        // A new handler is made on every call; setting its listener to this routes service replies
        // into the two callbacks above.
        val messageHandler = StoriesToozieUIMessageHandler()
        messageHandler.listener = this
        setupMessanger(messageHandler)

        // Initialize connection by connecting the service to this class
        sendMessage(StoriesToozieServiceMessageHandler.MSG_CONNECTED, Bundle())
    }

    private fun sendButtonPress(buttonID: Int) {
        val bundle = Bundle()
        bundle.putInt(StoriesToozieServiceMessageHandler.BUTTON_PRESS, buttonID)
        sendMessage(StoriesToozieServiceMessageHandler.MSG_BUTTON_PRESSED, bundle)
    }

    private fun sendCategoryButtonPress(buttonID: Int) {
        val bundle = Bundle()
        bundle.putInt(StoriesToozieServiceMessageHandler.CATEGORY_BUTTON_PRESS, buttonID)
        // Category presses share MSG_BUTTON_PRESSED with the transport buttons and differ only by
        // the CATEGORY_BUTTON_PRESS key instead of BUTTON_PRESS.
        sendMessage(StoriesToozieServiceMessageHandler.MSG_BUTTON_PRESSED, bundle)
    }

    private fun sendMessage(commType: Int, data: Bundle) {
        if (!mIsBound) return
        val msg = Message.obtain(null, commType, 0, 0)
        try {
            // replyTo gives the service a Messenger to answer to.
            msg.replyTo = messenger
            msg.data = data
            mServiceMessenger?.send(msg)
        } catch (e: RemoteException) {
            // A RemoteException only logs the error, and the message is lost.
            e.printStackTrace()
        }
    }
}
