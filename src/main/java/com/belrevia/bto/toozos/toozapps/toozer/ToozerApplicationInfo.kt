package com.belrevia.bto.toozos.toozapps.toozer

import android.content.Intent

import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.toozapps.base.BaseToozApplicationInfo

/**
 * Specifies the attributes of an Android application. See [com.belrevia.bto.toozos.toozapps.base.BaseToozApplicationInfo]
 */
class ToozerApplicationInfo(
        /**
         * Gets or sets the title.
         */
        override var title: String?,
        /**
         * Gets or sets the application identifier.
         */
        override var appId: AppId?,
        /**
         * Gets or sets the name of the application package.
         */
        override var packageName: String?,
        /**
         * Gets or sets the application launcher icon.
         */
        override var launcherIconByteArray: ByteArray?,
        /**
         * Gets or sets the card icon.
         */
        override var cardIconByteArray: ByteArray?,
        /**
         * Gets the intent that will be used to start the Android application.
         */
        val intent: Intent?) : BaseToozApplicationInfo(title, appId, packageName, launcherIconByteArray, cardIconByteArray)
