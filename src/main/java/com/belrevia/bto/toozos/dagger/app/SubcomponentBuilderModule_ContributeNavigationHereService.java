/*
 * Registers NavigationHereService with dagger.android so the service can be injected. A
 * subcomponent dedicated to one service instance is declared, and its factory goes into the
 * class-keyed injector-factory map.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeNavigationHereService.NavigationHereServiceSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeNavigationHereService {
    private SubcomponentBuilderModule_ContributeNavigationHereService() {
    }

    @Subcomponent
    public interface NavigationHereServiceSubcomponent extends AndroidInjector<NavigationHereService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NavigationHereService> {
        }
    }

    /**
     * Only the exact NavigationHereService class matches this key, so a subclass would have no
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(NavigationHereService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final NavigationHereServiceSubcomponent.Factory factory);
}
