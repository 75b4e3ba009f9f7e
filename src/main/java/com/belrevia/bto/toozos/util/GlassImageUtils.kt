/*
 * Corrects bitmaps with a reverse-distortion table that is loaded lazily from a Kryo-serialized
 * asset. The first correctImage call finds no table loaded, starts a load on the io scheduler and
 * returns the bitmap unchanged. Once the load has set the table and the loaded flag, later calls
 * pass bitmaps through ReverseDistorter.
 */
package com.belrevia.bto.toozos.util

import android.content.Context
import android.graphics.Bitmap
import com.esotericsoftware.kryo.Kryo
import com.esotericsoftware.kryo.io.Input
import com.belrevia.bto.toozos.service.imagecorrection.ReverseDistorter
import com.belrevia.bto.toozos.service.imagecorrection.ReverseDistortionTable
import com.belrevia.bto.toozos.service.imagecorrection.data.Pixel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.IOException
import java.io.StreamCorruptedException
import javax.inject.Inject
import timber.log.Timber

class GlassImageUtils @Inject constructor(
    val context: Context,
    private val reverseDistorter: ReverseDistorter
) {
    private var imageCorrectionMapIsLoaded = false
    private var loadingImageCorrectionMap = false
    private var reverseDistortionTable: ReverseDistortionTable? = null

    private fun readCMData() {
        // Returns at once while a load is pending or already done, so repeated correctImage calls
        // do not start parallel loads.
        if (imageCorrectionMapIsLoaded || loadingImageCorrectionMap) {
            return
        }
        try {
            loadingImageCorrectionMap = true
            Observable
                .fromCallable {
                    reverseDistortionTable = deserializeTableFromFile()
                    // The table and the flag are written on the io thread, so only a later
                    // correctImage call sees the result.
                    imageCorrectionMapIsLoaded = reverseDistortionTable != null
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (e: IOException) {
            Timber.e(e)
            loadingImageCorrectionMap = false
        }
    }

    /**
     * Any read or format error is printed and gives null, which leaves imageCorrectionMapIsLoaded
     * false.
     */
    fun deserializeTableFromFile(): ReverseDistortionTable? {
        var table: ReverseDistortionTable? = null
        try {
            table = loadWithKryo("data.kry")
        } catch (i: StreamCorruptedException) {
            i.printStackTrace()
        } catch (i: FileNotFoundException) {
            i.printStackTrace()
        } catch (i: IOException) {
            i.printStackTrace()
        } catch (c: ClassNotFoundException) {
            c.printStackTrace()
        }

        return table
    }

    /**
     * Kryo numbers registered classes in the order they are registered, so this order has to match
     * the one the asset was written with.
     */
    fun loadWithKryo(fileName: String): ReverseDistortionTable {
        val kryo = Kryo()
        kryo.register(ReverseDistortionTable::class.java)
        kryo.register(Pixel::class.java)
        kryo.register(Array<Pixel>::class.java)
        kryo.register(Array<Array<Pixel>>::class.java)
        // Exceptions from opening or reading the asset propagate to deserializeTableFromFile.
        val input = Input(context.assets.open(fileName))
        val obj = kryo.readClassAndObject(input) as ReverseDistortionTable
        input.close()

        return obj
    }

    fun correctImage(bitmap: Bitmap): Bitmap {
        // Until the table is loaded, the bitmap is returned uncorrected and a load is requested.
        if (!imageCorrectionMapIsLoaded) {
            Timber.e("Image Correction map is not loaded, skipping correction")
            readCMData()
            return bitmap
        }
        return reverseDistortionTable?.let {
            reverseDistorter.reverseDistort(bitmap, it)
        } ?: run { bitmap }
    }
}
