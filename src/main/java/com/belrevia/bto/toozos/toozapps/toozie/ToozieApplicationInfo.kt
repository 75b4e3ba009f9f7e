package com.belrevia.bto.toozos.toozapps.toozie

import android.app.Service

import com.belrevia.bto.toozos.toozapps.base.BaseToozApplicationInfo
import com.belrevia.bto.toozos.toozies.base.BaseToozieFragment

/**
 * Subclasses are created reflectively through a no-argument constructor and declare their resource
 * ids there. The inherited title, appId, packageName and icon bytes stay null until the data
 * source fills them from these ids.
 */
open class ToozieApplicationInfo
/**
 * Initializes a new instance of the ToozieApplicationInfo class.
 *
 * @param titleResource            The resource id of title.
 * @param launcherIconResource     The resource id of launcher icon.
 * @param notificationIconResource The resource id of notification icon.
 * @param cardIconResource         The resource id of card icon.
 * @param cardColorResource        The resource id of card color.
 * @param fragment                 The class of the Android fragment.
 */
constructor(val titleResource: Int,
            /**
             * Gets the resource id of launcher icon.
             */
            val launcherIconResource: Int,
            /**
             * Gets the resource id of notification icon resource.
             */
            val notificationIconResource: Int,
            /**
             * Gets the resource id of card icon.
             */
            val cardIconResource: Int,
            /**
             * Gets the resource id of card color.
             */
            val cardColorResource: Int,
            /**
             * Gets the class of the Android fragment.
             */
            val fragment: Class<out BaseToozieFragment>? = null,
            val service: Class<out Service>? = null,

            /**
             * Gets a value indicating whether this is visible.
             */
            var isToozieVisible: Boolean = true,
            /**
             * Gets or sets the custom data json string.
             */
            var customDataJsonString: String? = null) : BaseToozApplicationInfo()
