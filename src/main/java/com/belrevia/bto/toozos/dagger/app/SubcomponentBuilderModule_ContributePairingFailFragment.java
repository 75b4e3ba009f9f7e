/*
 * Registers PairingFailFragment for dagger.android injection. A subcomponent serves one fragment
 * instance, and its factory is bound into the class-keyed injector-factory map.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributePairingFailFragment.PairingFailFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributePairingFailFragment {
    private SubcomponentBuilderModule_ContributePairingFailFragment() {
    }

    @Subcomponent
    public interface PairingFailFragmentSubcomponent extends AndroidInjector<PairingFailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PairingFailFragment> {
        }
    }

    /**
     * At injection time the fragment's runtime class is looked up in that map, and this entry is
     * what the lookup returns for PairingFailFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(PairingFailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final PairingFailFragmentSubcomponent.Factory factory);
}
