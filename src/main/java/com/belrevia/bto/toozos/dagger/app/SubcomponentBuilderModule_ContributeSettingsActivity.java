/*
 * Makes SettingsActivity injectable via Dagger's Android support by declaring its subcomponent and
 * contributing the subcomponent factory to the class-keyed injector map.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeSettingsActivity {
    private SubcomponentBuilderModule_ContributeSettingsActivity() {
    }

    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {
        }
    }

    /**
     * Binding the factory as a wildcard type lets it sit in one map beside every other screen's
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final SettingsActivitySubcomponent.Factory factory);
}
