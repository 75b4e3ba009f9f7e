/*
 * Registers NotificationsActivity for Dagger's Android injection by declaring its subcomponent and
 * putting the subcomponent factory into the map keyed by class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ProvideNotificationsActivity.NotificationsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ProvideNotificationsActivity {
    private SubcomponentBuilderModule_ProvideNotificationsActivity() {
    }

    @Subcomponent
    public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationsActivity> {
        }
    }

    /**
     * When the activity asks to be injected, its class selects this factory from the map; without
     * the entry, that lookup finds nothing and injection fails.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final NotificationsActivitySubcomponent.Factory factory);
}
