/*
 * Lets Dagger inject ConnectionsActivity: a subcomponent is declared for the activity and its
 * factory is mapped under the activity's class for the Android injection lookup.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it inherits that component's bindings.
 */
@Module(subcomponents = SubcomponentBuilderModule_ProvideConnectionsActivity.ConnectionsActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ProvideConnectionsActivity {
    private SubcomponentBuilderModule_ProvideConnectionsActivity() {
    }

    @Subcomponent
    public interface ConnectionsActivitySubcomponent extends AndroidInjector<ConnectionsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConnectionsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ConnectionsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final ConnectionsActivitySubcomponent.Factory factory);
}
