/*
 * Registers PairingFinalizationFragment with Dagger's Android injection by declaring a
 * subcomponent for it and binding that subcomponent's factory into the map of injector factories
 * keyed by class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFinalizationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributePairingFinalizationFragment.PairingFinalizationFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributePairingFinalizationFragment {
    private SubcomponentBuilderModule_ContributePairingFinalizationFragment() {
    }

    @Subcomponent
    public interface PairingFinalizationFragmentSubcomponent extends AndroidInjector<PairingFinalizationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PairingFinalizationFragment> {
        }
    }

    /**
     * The map key is the exact class, so a subclass finds no factory here, and a second binding
     * for the same key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(PairingFinalizationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final PairingFinalizationFragmentSubcomponent.Factory factory);
}
