/*
 * Declares a subcomponent that injects AssistantOnboardingFragment and binds its factory into the
 * injector map under AssistantOnboardingFragment.class. From that map, dagger-android's
 * dispatching injector finds the factory when such a fragment is injected. The private constructor
 * blocks instances and outside subclasses.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.onboarding.fragment.AssistantOnboardingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeAssistantOnboardingFragment.AssistantOnboardingFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeAssistantOnboardingFragment {
    private SubcomponentBuilderModule_ContributeAssistantOnboardingFragment() {
    }

    /**
     * Empty body because inject(AssistantOnboardingFragment) comes from AndroidInjector. The
     * nested Factory builds the subcomponent through create(instance).
     */
    @Subcomponent
    public interface AssistantOnboardingFragmentSubcomponent extends AndroidInjector<AssistantOnboardingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AssistantOnboardingFragment> {
        }
    }

    /**
     * Lookup uses the exact class. A subclass of the fragment has no entry under this key, and its
     * injection fails.
     */
    @Binds
    @IntoMap
    @ClassKey(AssistantOnboardingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final AssistantOnboardingFragmentSubcomponent.Factory factory);
}
