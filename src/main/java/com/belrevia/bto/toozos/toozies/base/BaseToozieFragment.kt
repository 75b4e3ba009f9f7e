package com.belrevia.bto.toozos.toozies.base

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belrevia.bto.toozos.R

import dagger.android.support.DaggerFragment

import timber.log.Timber

open class BaseToozieFragment : DaggerFragment() {

    private var closeBtn: ImageView? = null
    private var minimizeBtn: ImageView? = null
    /**
     * Set only by the connection callbacks. mBound stays false until onServiceConnected runs.
     */
    internal var mService: Messenger? = null
    internal var messenger: Messenger? = null
    internal var mBound: Boolean = false
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val fragmentHandler: Handler = Handler(Looper.getMainLooper())

    /** Defines callbacks for service binding */
    val mConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // This is called when the connection with the service has been
            // established, giving us the service object we can use to
            // interact with the service.  We are communicating with the
            // service using a Messenger, so here we get a client-side
            // representation of that from the raw IBinder object.
            mService = Messenger(service)
            mBound = true

            // notifyService runs only after mService is set, so subclasses can send their first
            // messages from there.
            notifyService()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected; the hosting activity is finished.
            activity?.finish()
            // If the fragment is detached, activity is null and finish is skipped. The state below
            // is still cleared.
            mService = null
            mBound = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    // Creates the messenger that delivers incoming messages to the given handler
    fun setupMessanger(incomingHandler: Handler) {
        messenger = Messenger(incomingHandler)
    }

    open fun notifyService() {
    }

    fun setupViews(view: View) {
        closeBtn = view.findViewById<ImageView>(R.id.close_image_view)

        // Every subclass layout needs both button ids, or these lines throw.
        closeBtn!!.setOnClickListener { onCloseButtonClicked() }
        Timber.d("XDCLOSE set listener")
        minimizeBtn = view.findViewById<ImageView>(R.id.minimize_image_view)

        minimizeBtn!!.setOnClickListener {
            // Minimize acts like Back. The check drops clicks that arrive after the fragment is
            // detached.
            if (activity != null) {
                val activity = requireActivity()
                activity.onBackPressed()
            }
        }
    }

    open fun onCloseButtonClicked() {
    }

    open fun sendStopMessage() {}

    open fun sendDisconnectMessageToService() {
    }

    /**
     * IncomingHandler discards the result. Subclasses override this to handle service replies.
     */
    open fun handleIncomingMessage(msg: Message): Boolean {
        return false
    }

    fun setFragmentTitle(view: View, title: String) {
        // The layout must contain txt_toolbar_title as a TextView, or the cast throws.
        val titleView = view.findViewById<View>(R.id.txt_toolbar_title) as TextView
        titleView.text = title
    }

    /**
     * Inner class, so messages reach this fragment's handleIncomingMessage on the main thread.
     */
    inner class IncomingHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            handleIncomingMessage(msg)
        }
    }

    protected fun getCustomDataJsonString(): String? {
        // Null when the host is not a ToozieActivity or has no application info.
        return (activity as? ToozieActivity)?.toozieApplicationInfo?.customDataJsonString
    }
}
