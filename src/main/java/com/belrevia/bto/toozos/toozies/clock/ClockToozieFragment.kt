/*
 * Provides the on-screen side of the clock. It starts the service in onCreateView, binds to it in
 * onStart, and in onStop tells it the UI is detached before unbinding. While bound, the service
 * sends time strings back, and handleIncomingMessage writes them into currentTime. Every outgoing
 * message sets messenger as replyTo, so the service can answer this fragment.
 */
package com.belrevia.bto.toozos.toozies.clock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.base.BaseToozieFragment

class ClockToozieFragment : BaseToozieFragment() {

    /**
     * Only code 1 is consumed and reported as true. Its "key" string becomes the displayed time.
     * Any other code returns false and stays unhandled here.
     */
    override fun handleIncomingMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_RESPONSE -> {
                val data = msg.data
                val returnVal = data.getString("key")
                currentTime.text = returnVal
                return true
            }
            else -> return false
        }
    }

    /**
     * Does nothing unless the fragment is bound and attached. It stops the service and navigates
     * back, then sends DESTROY_MESSAGE (-1). The service answers -1 by clearing its bound flag and
     * calling stopSelf.
     */
    override fun onCloseButtonClicked() {
        if (mBound && activity != null) {
            activity!!.stopService(Intent(activity, ClockToozieService::class.java))
            activity!!.onBackPressed()
            sendStopMessage()
        }
    }

    /**
     * Code 0 makes the service run onUiDetached, which stops its per-second time pushes. A
     * RemoteException is only printed.
     */
    override fun sendDisconnectMessageToService() {

        val msg = Message.obtain(null, ClockServiceMessageHandler.MSG_DISCONNECTED, 0, 0)

        try {
            msg.replyTo = messenger
            mService!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun sendStopMessage() {

        val msg = Message.obtain(null, ClockServiceMessageHandler.DESTROY_MESSAGE, 0, 0)

        try {
            msg.replyTo = messenger
            mService!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Code 1 makes the service run onUiAttached. That sets its bound flag and may redraw the card
     * straight away.
     */
    override fun notifyService() {
        if (!mBound) return
        val msg = Message.obtain(null, ClockServiceMessageHandler.MSG_CONNECTED, 0, 0)
        try {
            msg.replyTo = messenger
            mService!!.send(msg)
        } catch (e: RemoteException) {

            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any messages with what 0 still queued on fragmentHandler.
        fragmentHandler.removeMessages(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_toozie_clock, container, false)
        currentTime = view.findViewById(R.id.current_time)
        // The service is started as well as bound, so it keeps running after onStop unbinds.
        activity!!.startService(Intent(activity, ClockToozieService::class.java))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so currentTime is assigned before any reply can reach
        // IncomingHandler.
        setupMessanger(IncomingHandler())
    }

    /**
     * The detach message goes out first because the service link is released by unbindService.
     */
    override fun onStop() {
        super.onStop()
        if (mBound) {
            sendDisconnectMessageToService()
            activity!!.unbindService(mConnection)
            mBound = false
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not yet running. The bind result arrives
     * through mConnection.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent(activity, ClockToozieService::class.java)
        activity!!.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
    }

    lateinit var currentTime: TextView

    companion object {

        /**
         * Equals ClockServiceMessageHandler.MSG_CONNECTED (1), the code sendCurrentTime uses.
         */
        internal const val MSG_RESPONSE = 1
    }
}
