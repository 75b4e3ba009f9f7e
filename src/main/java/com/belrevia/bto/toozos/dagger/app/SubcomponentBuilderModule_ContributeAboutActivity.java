/*
 * Declares a subcomponent that injects AboutActivity and binds its factory into the injector map
 * under AboutActivity.class. From that map, dagger-android's dispatching injector finds the
 * factory when an AboutActivity is injected. The private constructor blocks instances.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.newabout.AboutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeAboutActivity {
    private SubcomponentBuilderModule_ContributeAboutActivity() {
    }

    /**
     * Has no methods of its own. It inherits inject(AboutActivity) from AndroidInjector and is
     * built through the nested Factory's create(instance).
     */
    @Subcomponent
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutActivity> {
        }
    }

    /**
     * Lookup uses the exact class, so only AboutActivity itself, and not a subclass, is found
     * under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final AboutActivitySubcomponent.Factory factory);
}
