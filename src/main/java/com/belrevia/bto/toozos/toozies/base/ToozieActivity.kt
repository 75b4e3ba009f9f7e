/*
 * Hosts a toozie's fragment in a full-screen activity that slides in and out. createIntent stores
 * a serialized ToozieApplicationInfo. onCreate reads it back and creates the fragment class from
 * it, unless the fragment manager already holds a restored fragment. Permission results go to that
 * fragment as well.
 */
package com.belrevia.bto.toozos.toozies.base

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo

import java.io.Serializable

class ToozieActivity : AppCompatActivity() {

    var fragment: Fragment? = null

    var toozieApplicationInfo: ToozieApplicationInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_to_top, R.anim.stay)

        setContentView(R.layout.activity_toozie)

        // The cast expects this extra to be present, as it is when the activity is started with
        // createIntent.
        toozieApplicationInfo = intent.getSerializableExtra(BUNDLE_KEY_TOOZER) as ToozieApplicationInfo

        try {
            // On recreation the restored fragment is kept as is.
            fragment = supportFragmentManager.findFragmentById(R.id.toozieFragmentContainer)
            if (fragment == null) {
                // Reflective creation; reflection errors, or a null info or fragment class, are
                // caught and printed, which leaves the container empty.
                fragment =
                    toozieApplicationInfo!!.fragment!!.newInstance() as Fragment
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.toozieFragmentContainer, fragment!!)
                    .commit()
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwarded so that the fragment receives results for permissions requested through the
        // activity.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun finish() {
        super.finish()
        // Plays the reverse of the slide-in animation set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.top_to_bottom)
    }

    companion object {

        /**
         * Key shared by createIntent and onCreate for the serialized info.
         */
        var BUNDLE_KEY_TOOZER = "toozer"

        fun createIntent(context: Context, toozieApplicationInfo: ToozieApplicationInfo): Intent = Intent(context, ToozieActivity::class.java)
            .apply {
                // The cast requires the passed info to implement Serializable.
                putExtra(BUNDLE_KEY_TOOZER, toozieApplicationInfo as Serializable)
            }
    }
}
