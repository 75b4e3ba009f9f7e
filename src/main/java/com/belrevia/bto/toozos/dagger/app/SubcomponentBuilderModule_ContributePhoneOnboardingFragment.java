/*
 * Lets Dagger inject PhoneOnboardingFragment: a subcomponent covers the fragment, and its factory
 * is added to the class-keyed factory map that the Android injection entry point looks up.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.onboarding.fragment.PhoneOnboardingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributePhoneOnboardingFragment.PhoneOnboardingFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributePhoneOnboardingFragment {
    private SubcomponentBuilderModule_ContributePhoneOnboardingFragment() {
    }

    @Subcomponent
    public interface PhoneOnboardingFragmentSubcomponent extends AndroidInjector<PhoneOnboardingFragment> {
        /**
         * create(instance) binds the fragment into a fresh subcomponent, which then injects it; no
         * modules are listed, so only parent bindings and the fragment itself are available.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhoneOnboardingFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(PhoneOnboardingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final PhoneOnboardingFragmentSubcomponent.Factory factory);
}
