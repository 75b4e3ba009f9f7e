/*
 * Makes NavigationHereToozieSearchFragment injectable. dagger.android finds the fragment's class
 * in the injector-factory map, uses the factory bound there to create a subcomponent for that
 * instance, and lets the subcomponent set the fragment's injected members.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieSearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment.NavigationHereToozieSearchFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment {
    private SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment() {
    }

    @Subcomponent
    public interface NavigationHereToozieSearchFragmentSubcomponent extends AndroidInjector<NavigationHereToozieSearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NavigationHereToozieSearchFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(NavigationHereToozieSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final NavigationHereToozieSearchFragmentSubcomponent.Factory factory);
}
