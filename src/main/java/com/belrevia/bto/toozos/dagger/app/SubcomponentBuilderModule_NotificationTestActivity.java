/*
 * Enables Dagger injection of NotificationTestActivity by declaring its subcomponent and binding
 * the subcomponent's factory into the map that Android injection consults by class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.home.NotificationTestActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_NotificationTestActivity.NotificationTestActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_NotificationTestActivity {
    private SubcomponentBuilderModule_NotificationTestActivity() {
    }

    @Subcomponent
    public interface NotificationTestActivitySubcomponent extends AndroidInjector<NotificationTestActivity> {
        /**
         * The injection entry point calls this factory with the activity, binding it as an
         * instance in a new subcomponent, and then injects the activity's members from it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationTestActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationTestActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final NotificationTestActivitySubcomponent.Factory factory);
}
