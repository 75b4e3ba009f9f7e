/*
 * Keeps a per-app notification settings table, reached through NotificationApplicationDao, in step
 * with the apps the caller reports as installed. initialize must run first. It files apps whose
 * package name equals TOOZOS_PACKAGE_NAME as toozies, keyed by app id with cached title and icon
 * bytes, files every other app as a toozer keyed by package name, and then appends a whitelist
 * from resources. getStoredData reads the stored rows and seeds the table when a supported key has
 * no row. It then sets the toozer and toozie flags on each row and can fill in installed state,
 * icon and label. The toggle methods invert one flag on a row and write the row back. isAppEnabled
 * and toggleAppDnd look a row up by app id for toozies and by package name for all other apps.
 */
package com.belrevia.bto.toozos.app.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.provider.Telephony

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class AppNotificationsListManager(
    val context: Context,
    private val notificationApplicationDao: NotificationApplicationDao
) {
    private val TOOZOS_PACKAGE_NAME = "com.belrevia.bto.toozos"
    /**
     * Keys that getStoredData treats as supported: package names of toozer apps, app ids of
     * toozies, and the whitelisted package ids.
     */
    private val packageNameList = arrayListOf<String>()
    private val toozieAppIdList = arrayListOf<String>()
    /**
     * Toozie launcher icon bytes and titles, keyed by app id; getAppIcon and the title fallback in
     * getStoredData read these maps.
     */
    private val toozieIcons: HashMap<String, ByteArray?> = hashMapOf()
    private val toozieTitles: HashMap<String, String?> = hashMapOf()
    private val toozerAppList = hashSetOf<String>()

    /**
     * Call this before getStoredData, because both the supported keys and the toozer/toozie flags
     * come from the collections it fills.
     */
    fun initialize(installedApps: List<IToozApplicationUiModel>) {
        this.packageNameList.clear()
        installedApps.forEach { app ->
            val id = app.toozApp.appId?.id.toString()
            val packageName = app.toozApp.packageName.toString()
            val title = app.toozApp.title
            val logo = app.toozApp.launcherIconByteArray
            // Toozies all share TOOZOS_PACKAGE_NAME, so the package name cannot tell them apart
            // and they are keyed by app id instead.
            if (isToozie(packageName).not()) {
                this.toozerAppList.add(packageName)
                packageNameList.add(packageName)
            } else {
                this.toozieTitles[id] = title
                this.toozieAppIdList.add(id)
                this.packageNameList.add(id)
                this.toozieIcons[id] = logo
            }
        }
        // Whitelisted ids are added after the installed apps, so they count as supported even when
        // they are absent from installedApps.
        appendWhiteListedPackageNames()

        Timber.d("initialize() called")
    }

    private fun isToozie(packageName: String): Boolean {
        return packageName == TOOZOS_PACKAGE_NAME
    }

    private fun appendWhiteListedPackageNames() {
        this.packageNameList.addAll(
            context.resources.getStringArray(R.array.notification_whitelisted_package_ids).toList()
        )
    }

    /**
     * Scans every installed application linearly; getStoredData calls it once per row when details
     * are filled.
     */
    private fun isPackagedInstalled(targetPackage: String): Boolean {
        context.packageManager.getInstalledApplications(0).forEach { packageInfo ->
            if (packageInfo.packageName.equals(targetPackage)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only when storedData is non-empty and every supported key matches some row's
     * packageId. Example: supported [a, b] and rows [a] give missingAppCount 1, so the result is
     * false and getStoredData reseeds. Stored rows outside supportedAppList do not affect the
     * result.
     */
    fun storedDataIsEnough(
        storedData: List<NotificationApplicationModel>,
        supportedAppList: Array<String>
    ): Boolean {
        if (storedData.isNullOrEmpty()) return false
        var missingAppCount = 0
        supportedAppList.forEach {
            if (storedData.none { storedModel ->
                    storedModel.packageId.equals(it)
                }) {
                missingAppCount++
            }
        }
        return missingAppCount <= 0
    }

    fun getStoredData(fillApplicationDetails: Boolean = true): Maybe<List<NotificationApplicationModel>> {
        return Maybe.just(notificationApplicationDao)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap {
                Maybe.just(it.getAll())
            }
            .flatMap { storedData ->
                val supportedApps =
                    getSupportedApps() + listOfNotNull(Telephony.Sms.getDefaultSmsPackage(context))
                if (storedDataIsEnough(storedData, supportedApps)) {
                    Timber.d("Didn't need to seed DB")
                    return@flatMap Maybe.just(storedData)
                } else {
                    Timber.d("Seeding DB with ${supportedApps.size} entries.")
                    // seedDb creates a fresh model for every supported key, not only the missing
                    // ones, and its list replaces the stored rows for the rest of the chain.
                    return@flatMap seedDb(supportedApps)
                }
            }
            .flatMap { storedData ->
                val updatedList = storedData.map {
                    it.isToozer = toozerAppList.contains(it.packageId)
                    it.isToozie = toozieAppIdList.contains(it.packageId)
                    // The default SMS app's row is marked as having a problem while RECEIVE_SMS is
                    // not granted.
                    if (it.packageId == Telephony.Sms.getDefaultSmsPackage(context)) {
                        it.hasProblem =
                            EasyPermissions.hasPermissions(context, Manifest.permission.RECEIVE_SMS)
                                .not()
                    }

                    // With fillApplicationDetails false, each row keeps only the flags set above,
                    // and its icon, installed state and title stay as loaded.
                    if (fillApplicationDetails) {
                        it.isInstalled =
                            isPackagedInstalled(it.packageId)
                        it.appIcon = getAppIcon(it.packageId)
                        // When the package manager cannot resolve the key or returns a label that
                        // is not a String, the title falls back to toozieTitles. A key with no
                        // cached title becomes the text "null".
                        try {
                            val info =
                                context.packageManager.getApplicationInfo(
                                    it.packageId,
                                    PackageManager.GET_META_DATA
                                )
                            it.title =
                                context.packageManager.getApplicationLabel(info) as String;

                        } catch (exception: Exception) {
                            it.title = toozieTitles[it.packageId].toString()
                        }
                    }
                    it
                }
                return@flatMap Maybe.just(updatedList)
            }
    }

    /**
     * isNormalMode chooses the flag to invert: true flips isEnabledInSettings and false flips
     * enabledDND. The caller's model object is changed in place, then written with insert, and the
     * Maybe emits true.
     */
    fun setAppEnabled(
        notificationApplicationModel: NotificationApplicationModel,
        isNormalMode: Boolean
    ): Maybe<Boolean> {
        return Maybe.just(notificationApplicationDao)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { dao ->
                if (isNormalMode) {
                    notificationApplicationModel.isEnabledInSettings =
                        !notificationApplicationModel.isEnabledInSettings
                } else {
                    notificationApplicationModel.enabledDND =
                        !notificationApplicationModel.enabledDND
                }
                notificationApplicationDao.insert(notificationApplicationModel)
                Maybe.just(true)
            }
    }

    /**
     * Behaves like setAppEnabled with isNormalMode true.
     */
    fun setAppEnabledFromSettings(notificationApplicationModel: NotificationApplicationModel): Maybe<Boolean> {
        return Maybe.just(notificationApplicationDao)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { dao ->
                notificationApplicationModel.isEnabledInSettings =
                    !notificationApplicationModel.isEnabledInSettings
                notificationApplicationDao.insert(notificationApplicationModel)
                Maybe.just(true)
            }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun getAppIcon(packagedId: String): Drawable? {
        return try {
            if (toozieIcons.containsKey(packagedId)) {
                val bytes = toozieIcons[packagedId]
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                BitmapDrawable(context.resources, bitmap)
            } else {
                context.packageManager.getApplicationIcon(packagedId)
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Sets no scheduler of its own, so it runs on whatever thread the calling chain is using. It
     * emits a new ArrayList holding the models it inserted.
     */
    private fun seedDb(data: Array<String>): Maybe<List<NotificationApplicationModel>> {
        return Maybe.just(notificationApplicationDao)
            .flatMap { dao ->
                val tempList = data.map {
                    NotificationApplicationModel(it)
                }
                dao.insertAll(tempList)
                return@flatMap Maybe.just(ArrayList(tempList))
            }
    }

    /**
     * Emits the stored row's enabledDND. It emits an error when appId has no package name or when
     * no row matches. The key choice mirrors how initialize files apps.
     */
    fun isAppEnabled(appId: AppId): Single<Boolean> {
        return Single.just(notificationApplicationDao)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { dao ->
                appId.packageName?.let {
                    val applicationModel = dao.get(
                        if (isToozie(it)) appId.id else it
                    )
                    if (applicationModel != null) {
                        Single.just(applicationModel.enabledDND)
                    } else {
                        Single.error(Exception())
                    }
                } ?: Single.error(Exception())
            }
    }

    /**
     * Finds the row the same way isAppEnabled does and inverts its enabledDND through
     * setAppEnabled with isNormalMode false. It has the same two error cases.
     */
    fun toggleAppDnd(appId: AppId): Maybe<Boolean> {
        return Maybe.just(notificationApplicationDao)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { dao ->
                appId.packageName?.let {
                    val appModel = dao.get(
                        if (isToozie(it)) appId.id else it
                    )
                    if (appModel != null) {
                        return@flatMap setAppEnabled(appModel, false)
                    } else {
                        return@flatMap Maybe.error(Exception())
                    }
                } ?: return@flatMap Maybe.error(Exception())
            }
    }

    /**
     * Returns a snapshot array, so later calls to initialize do not change an array that was
     * already handed out.
     */
    private fun getSupportedApps(): Array<String> {
        return packageNameList.toTypedArray()
    }
}
