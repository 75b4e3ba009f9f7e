/*
 * Declares a subcomponent that injects AssistantSettingsActivity and binds its factory into the
 * injector map under AssistantSettingsActivity.class. From that map, dagger-android's dispatching
 * injector looks up the factory when such an activity is injected. The private constructor keeps
 * the module from being instantiated.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.glasssettings.AssistantSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeAssistantSettingsActivity.AssistantSettingsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeAssistantSettingsActivity {
    private SubcomponentBuilderModule_ContributeAssistantSettingsActivity() {
    }

    /**
     * Needs no methods, since it inherits inject(AssistantSettingsActivity) from AndroidInjector.
     * The nested Factory supplies create(instance).
     */
    @Subcomponent
    public interface AssistantSettingsActivitySubcomponent extends AndroidInjector<AssistantSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AssistantSettingsActivity> {
        }
    }

    /**
     * The key must equal the activity's runtime class. A subclass finds no factory and fails with
     * IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(AssistantSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final AssistantSettingsActivitySubcomponent.Factory factory);
}
