/*
 * Gives ScreenSettingsActivity Dagger member injection: the module declares a subcomponent for the
 * activity and binds its factory into the class-keyed injector map.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.screensettings.ScreenSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ProvideScreenSettingsActivity.ScreenSettingsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ProvideScreenSettingsActivity {
    /**
     * Private: this abstract module carries only abstract bindings, so Dagger never needs an
     * instance.
     */
    private SubcomponentBuilderModule_ProvideScreenSettingsActivity() {
    }

    /**
     * The subcomponent's inject method fills the activity's injected members from parent bindings,
     * since it installs no modules of its own.
     */
    @Subcomponent
    public interface ScreenSettingsActivitySubcomponent extends AndroidInjector<ScreenSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScreenSettingsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ScreenSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final ScreenSettingsActivitySubcomponent.Factory factory);
}
