/*
 * Allows LocationOnboardingFragment to be injected through dagger.android. The fragment's class
 * keys an entry in the injector-factory map, and the entry's value is the factory of a
 * subcomponent created for each fragment instance to inject it.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.onboarding.fragment.LocationOnboardingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeLocationOnboardingFragment.LocationOnboardingFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeLocationOnboardingFragment {
    private SubcomponentBuilderModule_ContributeLocationOnboardingFragment() {
    }

    /**
     * No modules or scope are declared here, so the subcomponent sees its parent's bindings plus
     * the fragment itself.
     */
    @Subcomponent
    public interface LocationOnboardingFragmentSubcomponent extends AndroidInjector<LocationOnboardingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationOnboardingFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(LocationOnboardingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final LocationOnboardingFragmentSubcomponent.Factory factory);
}
