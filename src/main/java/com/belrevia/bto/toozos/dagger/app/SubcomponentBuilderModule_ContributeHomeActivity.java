/*
 * Hooks HomeActivity into dagger.android. Injecting a HomeActivity looks its class up in the
 * injector-factory map, takes the factory bound here, and builds a subcomponent that fills the
 * activity's fields.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeHomeActivity.HomeActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeHomeActivity {
    /**
     * The private constructor blocks instances and subclasses, since Dagger only reads this
     * module's annotations.
     */
    private SubcomponentBuilderModule_ContributeHomeActivity() {
    }

    @Subcomponent
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final HomeActivitySubcomponent.Factory factory);
}
