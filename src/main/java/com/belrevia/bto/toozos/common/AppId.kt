/*
 * A serializable app identifier whose equality and hash both use the packageName:appName string.
 */
package com.belrevia.bto.toozos.common

import java.io.Serializable

class AppId(var packageName: String?, var appName: String?) : Serializable {
    /**
     * Recomputed on each read, and a null part appears as "null": (null, "x") gives "null:x".
     */
    val id: String
        get() = packageName + ":" + appName

    override fun equals(other: Any?): Boolean {
        if (other !is AppId) {
            // Any value that is not an AppId falls back to identity comparison.
            return super.equals(other)
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
