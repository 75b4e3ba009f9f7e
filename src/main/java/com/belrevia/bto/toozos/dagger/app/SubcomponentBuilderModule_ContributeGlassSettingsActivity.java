/*
 * Makes GlassSettingsActivity injectable through dagger.android by pairing a dedicated
 * subcomponent with a map entry. The entry is keyed by the activity's class, and its value is that
 * subcomponent's factory.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.glasssettings.GlassSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeGlassSettingsActivity.GlassSettingsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeGlassSettingsActivity {
    private SubcomponentBuilderModule_ContributeGlassSettingsActivity() {
    }

    @Subcomponent
    public interface GlassSettingsActivitySubcomponent extends AndroidInjector<GlassSettingsActivity> {
        /**
         * Each create call on this factory yields a fresh subcomponent bound to the one activity
         * instance passed in, and that subcomponent then performs the injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GlassSettingsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(GlassSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final GlassSettingsActivitySubcomponent.Factory factory);
}
