/*
 * Defines the singleton-scoped application graph built from the listed modules. It is created
 * through Builder, which must be given the Application, and is then used to inject
 * ToozieApplication.
 */
package com.belrevia.bto.toozos.dagger.app

import android.app.Application

import com.belrevia.bto.toozos.app.ToozieApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Component(
        modules = [
            SubcomponentBuilderModule::class,
            AppModule::class,
            ViewModelModule::class,
            NotificationModule::class,
            AndroidSupportInjectionModule::class,
            FlashModule::class,
            BluetoothModule::class,
            LicenseModule::class])
@Singleton
interface AppComponent : AndroidInjector<ToozieApplication> {

    @Component.Builder
    interface Builder {

        /**
         * Binding the Application instance lets AppModule derive the app Context from it, with no
         * module constructor argument.
         */
        @BindsInstance
        fun application(application: Application): AppComponent.Builder

        fun build(): AppComponent
    }

    override fun inject(application: ToozieApplication)
}
