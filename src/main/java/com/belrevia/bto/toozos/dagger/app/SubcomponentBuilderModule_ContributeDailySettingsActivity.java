/*
 * Declares a subcomponent that injects DailyActivitySettingsActivity and binds its factory into
 * the injector map under that class. dagger-android's dispatching injector finds the factory there
 * when such an activity is injected. The private constructor keeps the abstract module from being
 * instantiated.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivitySettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeDailySettingsActivity.DailyActivitySettingsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeDailySettingsActivity {
    private SubcomponentBuilderModule_ContributeDailySettingsActivity() {
    }

    /**
     * Has no methods of its own, because inject(DailyActivitySettingsActivity) comes from
     * AndroidInjector. The nested Factory supplies create(instance).
     */
    @Subcomponent
    public interface DailyActivitySettingsActivitySubcomponent extends AndroidInjector<DailyActivitySettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyActivitySettingsActivity> {
        }
    }

    /**
     * The key must be the exact runtime class. A subclass finds no factory, and its injection
     * fails with IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(DailyActivitySettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final DailyActivitySettingsActivitySubcomponent.Factory factory);
}
