/*
 * Gives PairingEnableBluetoothFragment an injection route through dagger.android. The route is an
 * entry in the injector-factory map, keyed by the fragment's class, that holds the factory of a
 * subcomponent injecting one fragment instance at a time.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingEnableBluetoothFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment.PairingEnableBluetoothFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment {
    /**
     * With a private constructor, the abstract module is never instantiated or extended, and
     * Dagger works from its annotations alone.
     */
    private SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment() {
    }

    @Subcomponent
    public interface PairingEnableBluetoothFragmentSubcomponent extends AndroidInjector<PairingEnableBluetoothFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PairingEnableBluetoothFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(PairingEnableBluetoothFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final PairingEnableBluetoothFragmentSubcomponent.Factory factory);
}
