/*
 * Registers DisconnectedStateFragment with Dagger's Android injection, declaring a subcomponent
 * for the fragment and adding its factory to the class-keyed injector map.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.home.home.DisconnectedStateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ProvideDisconnectedStateFragment.DisconnectedStateFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ProvideDisconnectedStateFragment {
    private SubcomponentBuilderModule_ProvideDisconnectedStateFragment() {
    }

    @Subcomponent
    public interface DisconnectedStateFragmentSubcomponent extends AndroidInjector<DisconnectedStateFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisconnectedStateFragment> {
        }
    }

    /**
     * The subcomponent factory is exposed under the wildcard factory type with no wrapper, and a
     * duplicate key for the same class would stop the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(DisconnectedStateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final DisconnectedStateFragmentSubcomponent.Factory factory);
}
