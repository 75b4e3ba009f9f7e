/*
 * Lets dagger.android inject an ExperimentalSettingsActivity. The module declares a child
 * subcomponent for that activity and adds the subcomponent's factory to the class-keyed map of
 * injector factories. It has an effect only in a component that includes it.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.glasssettings.ExperimentalSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeExperimentalActivity.ExperimentalSettingsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeExperimentalActivity {
    private SubcomponentBuilderModule_ContributeExperimentalActivity() {
    }

    @Subcomponent
    public interface ExperimentalSettingsActivitySubcomponent extends AndroidInjector<ExperimentalSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExperimentalSettingsActivity> {
        }
    }

    /**
     * The key is the exact class, so a subclass of ExperimentalSettingsActivity finds no factory
     * in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(ExperimentalSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final ExperimentalSettingsActivitySubcomponent.Factory factory);
}
