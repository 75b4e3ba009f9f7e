/*
 * Names the app whose card should get focus, passing its AppId through a Bundle as a Serializable
 * under "appId".
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.MessageType

class RequestCardToFocusMessage(val appId: AppId) : BaseMessage() {

    companion object {
        private const val KEY_APP_ID = "appId"
    }

    /**
     * A bundle without that key yields null, and the cast to the non-null AppId then throws.
     */
    constructor(bundle: Bundle) : this(bundle.getSerializable(KEY_APP_ID) as AppId)

    override fun toBundle() = Bundle().apply {
        putSerializable(KEY_APP_ID, appId)
    }

    override fun getMessageType(): Int {
        return MessageType.REQUEST_CARD_TO_FOCUS
    }
}
