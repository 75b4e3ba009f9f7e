/*
 * Callbacks through which service replies reach the stories screen.
 */
package com.belrevia.bto.toozos.toozies.stories

import android.os.Bundle

interface StoriesToozieIListener {
    fun onPlayStateChanged(data: Bundle?)
    fun onNewImageToBeShown(data : Bundle?)
}
