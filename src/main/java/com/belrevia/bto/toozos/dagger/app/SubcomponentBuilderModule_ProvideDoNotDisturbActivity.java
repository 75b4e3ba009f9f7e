/*
 * Makes DoNotDisturbActivity injectable through Dagger's Android support, with a dedicated
 * subcomponent whose factory is keyed in the injector map by the activity class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ProvideDoNotDisturbActivity.DoNotDisturbActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ProvideDoNotDisturbActivity {
    private SubcomponentBuilderModule_ProvideDoNotDisturbActivity() {
    }

    @Subcomponent
    public interface DoNotDisturbActivitySubcomponent extends AndroidInjector<DoNotDisturbActivity> {
        /**
         * Each call builds a new subcomponent bound to the given activity, so injections of
         * separate activity instances never share one subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DoNotDisturbActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DoNotDisturbActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final DoNotDisturbActivitySubcomponent.Factory factory);
}
