/*
 * Declares a subcomponent that injects AndroidNotificationListenerService and binds its factory
 * into the injector map under that class. From the map, dagger-android's dispatching injector
 * picks this factory when an instance of the service is injected. The private constructor keeps
 * the abstract module from being instantiated.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.service.contentprovider.notification.AndroidNotificationListenerService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeAndroidNotificationListenerService.AndroidNotificationListenerServiceSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeAndroidNotificationListenerService {
    private SubcomponentBuilderModule_ContributeAndroidNotificationListenerService() {
    }

    /**
     * Inherits inject(AndroidNotificationListenerService) from AndroidInjector, so the body needs
     * no methods. The nested Factory supplies create(instance).
     */
    @Subcomponent
    public interface AndroidNotificationListenerServiceSubcomponent extends AndroidInjector<AndroidNotificationListenerService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AndroidNotificationListenerService> {
        }
    }

    /**
     * The map is keyed by the exact runtime class. A service subclass finds no entry here, and its
     * injection fails with IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(AndroidNotificationListenerService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final AndroidNotificationListenerServiceSubcomponent.Factory factory);
}
