/*
 * Wires ServiceCore into Dagger's Android injection through a subcomponent that installs
 * ServiceModule under ServiceScope, with its factory keyed by the ServiceCore class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.dagger.service.ServiceModule;
import com.belrevia.bto.toozos.dagger.service.ServiceScope;
import com.belrevia.bto.toozos.service.ServiceCore;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeServiceCore.ServiceCoreSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeServiceCore {
    private SubcomponentBuilderModule_ContributeServiceCore() {
    }

    /**
     * Bindings scoped with ServiceScope in ServiceModule are held once per subcomponent instance;
     * each injection through the factory creates a new subcomponent, so they are not shared
     * between separate injections.
     */
    @ServiceScope
    @Subcomponent(modules = ServiceModule.class)
    public interface ServiceCoreSubcomponent extends AndroidInjector<ServiceCore> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceCore> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ServiceCore.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final ServiceCoreSubcomponent.Factory factory);
}
