/*
 * Inflates every generated binding class found in this package on the test classpath. For each one
 * that throws, it collects the name and the innermost cause. One failed assertion then lists all
 * broken layouts together, instead of stopping at the first. Class names come from listing the
 * package's directories in each classpath root.
 */
package com.belrevia.bto.toozos.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInTheBuildFindsItsViews() {
        // A FragmentActivity's inflater, so that layouts holding a <fragment> inflate too.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before create() so that it applies to the inflater used below.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.create().get()
        val inflater = activity.layoutInflater
        // distinct() keeps a single entry when several classpath roots hold the same package.
        val names = javaClass.classLoader!!.getResources("com/belrevia/bto/toozos/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct()
        // Guards against an empty listing, which would let the final check pass with nothing
        // inflated.
        assertTrue(names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("${javaClass.`package`!!.name}.$name")
            try {
                // Prefers a one-argument static inflate(LayoutInflater). Bindings without one use
                // inflate(inflater, parent) with a throwaway FrameLayout as the parent.
                cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }?.invoke(null, inflater)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.cause) { it.cause }.last()}"
            }
        }
        // All failures are joined into one string, so a failing run shows every message at once.
        assertEquals("", failures.joinToString("\n"))
    }
}
