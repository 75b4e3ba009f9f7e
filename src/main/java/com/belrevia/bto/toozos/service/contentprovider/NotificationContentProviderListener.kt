/*
 * Callbacks for deregistering a content provider and for moving control to the app with a given
 * AppId.
 */
package com.belrevia.bto.toozos.service.contentprovider

import com.belrevia.bto.toozos.common.AppId

interface NotificationContentProviderListener {

    fun deregisterContentProvider(contentProvider: IContentProvider)

    fun changeControl(appId: AppId)
}
