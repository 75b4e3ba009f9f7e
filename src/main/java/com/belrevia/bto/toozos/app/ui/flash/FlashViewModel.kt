/*
 * Runs file classification off the main thread and exposes the result as LiveData. Each
 * selection's subscription is held in a disposable set that is cleared with the ViewModel.
 */
package com.belrevia.bto.toozos.app.ui.flash

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class FlashViewModel @Inject constructor(
    private val firmwareFileSelector: FirmwareFileSelector,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val firmwareFileLiveData = MutableLiveData<FirmwareFile>()
    val firmwareFile: LiveData<FirmwareFile> = firmwareFileLiveData

    fun selectFile(uri: Uri) {
        firmwareFileSelector.selectFile(uri)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // postValue is used because the subscription runs on an io thread, not the
                    // main thread.
                    firmwareFileLiveData.postValue(it)
                },
                {
                    Timber.e(it)
                },
                {
                    // An empty Maybe means the file was not recognised, so observers receive null.
                    firmwareFileLiveData.postValue(null)
                }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()

        // Cancels any classification still in flight so it cannot post after the ViewModel is
        // gone.
        disposables.clear()
    }
}
