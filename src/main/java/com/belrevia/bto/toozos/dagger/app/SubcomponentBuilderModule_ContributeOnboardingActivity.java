/*
 * Enables dagger.android injection of OnboardingActivity by declaring a subcomponent for one
 * activity and binding its factory into the injector-factory map, keyed by
 * OnboardingActivity.class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.onboarding.OnboardingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeOnboardingActivity {
    private SubcomponentBuilderModule_ContributeOnboardingActivity() {
    }

    /**
     * A new subcomponent is built for each activity instance that is injected, so a recreated
     * activity gets its own.
     */
    @Subcomponent
    public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(OnboardingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final OnboardingActivitySubcomponent.Factory factory);
}
