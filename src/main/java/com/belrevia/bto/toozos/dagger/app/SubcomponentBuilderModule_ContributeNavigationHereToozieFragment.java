/*
 * Sets up injection for NavigationHereToozieFragment through dagger.android by pairing a
 * per-fragment subcomponent with an entry in the injector-factory map, keyed by the fragment's
 * class. The module does nothing until a component lists it.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeNavigationHereToozieFragment.NavigationHereToozieFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeNavigationHereToozieFragment {
    private SubcomponentBuilderModule_ContributeNavigationHereToozieFragment() {
    }

    @Subcomponent
    public interface NavigationHereToozieFragmentSubcomponent extends AndroidInjector<NavigationHereToozieFragment> {
        /**
         * create takes the fragment instance and returns a new subcomponent bound to it, and that
         * subcomponent then performs the injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NavigationHereToozieFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(NavigationHereToozieFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final NavigationHereToozieFragmentSubcomponent.Factory factory);
}
