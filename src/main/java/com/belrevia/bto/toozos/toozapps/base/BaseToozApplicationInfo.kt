package com.belrevia.bto.toozos.toozapps.base

import com.belrevia.bto.toozos.common.AppId

import java.io.Serializable

/**
 * Specifies the attributes of an application. The base class is abstract; coders should make classes that derive from this class.
 */
abstract class BaseToozApplicationInfo(
        /**
         * Gets or sets the title.
         */
        open var title: String? = null,

        /**
         * Gets or sets the application identifier.
         */
        open var appId: AppId? = null,

        /**
         * Gets or sets the name of the application package.
         */
        open var packageName: String? = null,

        /**
         * Gets or sets the application launcher icon.
         */
        open var launcherIconByteArray: ByteArray? = null,

        /**
         * Gets or sets the card icon.
         */
        open var cardIconByteArray: ByteArray? = null
) : Serializable
