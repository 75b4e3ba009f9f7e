package com.belrevia.bto.toozos.service.contentprovider

/**
 * Kind of content provider. ExternalContentProvider always reports EXTERNAL.
 */
enum class ContentProviderType {
    /**
     * External content providers are the content providers from TOOZ Apps.
     */
    EXTERNAL,

    /**
     * Home Screen is the home screen of TOOZ Glasses.
     */
    HOME_SCREEN,

    /**
     * Voice is the interactive voice layer within OS.
     */
    VOICE,

    /**
     * Notification is the built-in notification content provider.
     */
    NOTIFICATION
}
