/*
 * Builds a test screen listing each whitelisted app that is installed, where tapping a row sends a
 * sample notification through the injected MessageCommunicator. onCreate reads the package
 * whitelist from resources and keeps only installed packages, each with its icon and label, as
 * rows for the adapter. The adapter calls back into itemSelected, which adds the click time before
 * passing the item on. Three buttons enqueue one-time WorkManager jobs: the morning summary after
 * one minute, the morning summary at once, and the evening summary at once.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.databinding.ActivityNotificationTestBinding
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.toozies.dailyActivity.workers.TestEveningSummaryJob
import com.belrevia.bto.toozos.toozies.dailyActivity.workers.TestMorningSummaryJob
import dagger.android.support.DaggerAppCompatActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Must implement AppListEventListener, because the adapter casts the context it is given to that
 * interface in its init block.
 */
class NotificationTestActivity : DaggerAppCompatActivity(), NotificationTestActivityAdapter.AppListEventListener {

    private lateinit var binding: ActivityNotificationTestBinding

    @Inject
    lateinit var messageCommunicator: MessageCommunicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var itemList: ArrayList<NotificationTestItem> = ArrayList()

        var appArray = resources.getStringArray(R.array.notification_whitelisted_package_ids)

        for (string in appArray) {
            // Packages that are not installed are skipped, so an empty whitelist, or one with no
            // installed apps, leaves the list empty.
            if (isPackageInstalled(string, packageManager)) {
                // The installed check just above means the icon lookup has already found this
                // package.
                var appIcon = getIcon(string)!!
                var appName = getAppName(string)
                // Every row gets the same fixed title, summary and text; only the package, icon
                // and app name differ.
                itemList.add(
                    NotificationTestItem(
                        string,
                        "Jordan",
                        "summary",
                        "მოჭიმა გაუშვა!",
                        appIcon,
                        appName
                    )
                )
            }
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = NotificationTestActivityAdapter(this, itemList)

        // Unique name with KEEP: tapping again while this request is still pending keeps the
        // queued request and drops the new one.
        binding.btnTestDailyActivityMorningSummaryDelayed.setOnClickListener {
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest
                .Builder(TestMorningSummaryJob::class.java)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .addTag("testMorningSummary")
                .build()
            WorkManager
                .getInstance(applicationContext)
                .enqueueUniqueWork(
                    "testMorningSummary",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }

        // Uses its own unique name, so the instant run does not collide with a pending delayed
        // one.
        binding.btnTestDailyActivityMorningSummary.setOnClickListener {
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest
                .Builder(TestMorningSummaryJob::class.java)
                .setInitialDelay(0, TimeUnit.MINUTES)
                .addTag("testMorningSummaryInstant")
                .build()
            WorkManager
                .getInstance(applicationContext)
                .enqueueUniqueWork(
                    "testMorningSummaryInstant",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }

        binding.btnTestDailyActivityEveningSummary.setOnClickListener {
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest
                .Builder(TestEveningSummaryJob::class.java)
                .setInitialDelay(0, TimeUnit.MINUTES)
                .addTag("testEveningSummaryInstant")
                .build()
            WorkManager
                .getInstance(applicationContext)
                .enqueueUniqueWork(
                    "testEveningSummaryInstant",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }

    fun getCurrentTime(): String {
        // Uses the device's default locale and the order day/month/year hour:minute:second; the
        // month is not zero-padded, and the hour is on a 12-hour clock with no AM/PM marker.
        val sdf = SimpleDateFormat("dd/M/yyyy hh:mm:ss")
        return sdf.format(Date())
    }

    /**
     * Returns null when the package manager cannot find the package, after printing the stack
     * trace.
     */
    fun getIcon(pkgName: String) = try {
        packageManager.getApplicationIcon(pkgName)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }

    fun getAppName(pkgName: String) = packageManager.getApplicationLabel(
        packageManager.getApplicationInfo(
            pkgName,
            PackageManager.GET_META_DATA
        )
    ) as String

    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Called by the adapter for a clicked row; the timestamp is taken at click time, not when the
     * row was built.
     */
    override fun itemSelected(
        notificationTestItem: NotificationTestItem
    ) {
        messageCommunicator.sendTestNotification(
            notificationTestItem.packageName,
            notificationTestItem.title,
            notificationTestItem.summary,
            getCurrentTime(),
            notificationTestItem.icon,
            notificationTestItem.appName
        )
    }
}
