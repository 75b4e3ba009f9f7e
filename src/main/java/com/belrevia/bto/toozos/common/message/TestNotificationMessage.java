/*
 * Carries a test notification as a Bundle. toBundle writes each field under a fixed key, and the
 * Bundle constructor reads them back, so both sides must use the same keys. The icon is the only
 * field that changes form: it goes out as bytes from DrawableUtil and returns as a BitmapDrawable
 * decoded from those bytes. All fields are final, so a message does not change after construction.
 */
package com.belrevia.bto.toozos.common.message;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;
import com.belrevia.bto.toozos.util.DrawableUtil;

/**
 * Sent from the notification test screen to the service, which shows it like a phone
 * notification. The icon travels as PNG bytes.
 */
public class TestNotificationMessage extends BaseMessage {

    /**
     * These keys are shared by toBundle and the Bundle constructor. If a key is renamed on only
     * one side, that field reads back as null.
     */
    private static final String PACKAGE_NAME = "package_name";
    private static final String TITLE = "title";
    private static final String SUMMARY = "summary";
    private static final String TEXT = "text";
    private static final String ICON = "icon";
    private static final String APP_NAME = "app_name";

    private final String packageName;
    private final String title;
    private final String summary;
    private final String text;
    private final Drawable icon;
    private final String appName;

    /**
     * Stores the arguments as given, with no checks, so any of them may be null.
     */
    public TestNotificationMessage(String packageName, String title, String summary, String text, Drawable icon, String appName) {
        this.packageName = packageName;
        this.title = title;
        this.summary = summary;
        this.text = text;
        this.icon = icon;
        this.appName = appName;
    }

    /**
     * The bundle must not be null. A missing icon leaves the icon null.
     */
    public TestNotificationMessage(Bundle bundle) {
        packageName = bundle.getString(PACKAGE_NAME);
        title = bundle.getString(TITLE);
        summary = bundle.getString(SUMMARY);
        text = bundle.getString(TEXT);
        byte[] iconBytes = bundle.getByteArray(ICON);
        // The BitmapDrawable is built with null Resources, so it does not take the display
        // density. If BitmapFactory cannot decode the bytes, it returns null, and the drawable
        // then holds no bitmap.
        icon = iconBytes == null ? null : new BitmapDrawable(null, BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
        appName = bundle.getString(APP_NAME);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(PACKAGE_NAME, packageName);
        bundle.putString(TITLE, title);
        bundle.putString(SUMMARY, summary);
        bundle.putString(TEXT, text);
        // Whatever bytes are written here are decoded again by BitmapFactory in the Bundle
        // constructor, so they must be in a format BitmapFactory can read.
        bundle.putByteArray(ICON, DrawableUtil.INSTANCE.convertDrawableToByteArray(icon, 100));
        bundle.putString(APP_NAME, appName);
        return bundle;
    }

    @Override
    public int getMessageType() {
        return MessageType.TEST_NOTIFICATION;
    }
}
