/*
 * Ties NotificationsOnboardingFragment into dagger.android. A subcomponent injects a single
 * fragment, and its factory is contributed to the class-keyed injector-factory map under
 * NotificationsOnboardingFragment.class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.onboarding.fragment.NotificationsOnboardingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeNotificationOnboardingFragment.NotificationsOnboardingFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeNotificationOnboardingFragment {
    private SubcomponentBuilderModule_ContributeNotificationOnboardingFragment() {
    }

    @Subcomponent
    public interface NotificationsOnboardingFragmentSubcomponent extends AndroidInjector<NotificationsOnboardingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationsOnboardingFragment> {
        }
    }

    /**
     * Dagger reports a duplicate-key error if two contributions to one map share a class key, so
     * this fragment can have only this one entry.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsOnboardingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final NotificationsOnboardingFragmentSubcomponent.Factory factory);
}
