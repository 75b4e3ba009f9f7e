/*
 * Registers ToozieActivity for Dagger's Android injection through a dedicated subcomponent whose
 * factory is placed in the class-keyed injector map.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.base.ToozieActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeToozieActivity.ToozieActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeToozieActivity {
    private SubcomponentBuilderModule_ContributeToozieActivity() {
    }

    @Subcomponent
    public interface ToozieActivitySubcomponent extends AndroidInjector<ToozieActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ToozieActivity> {
        }
    }

    /**
     * Only instances whose runtime class is exactly ToozieActivity are matched by this key; a
     * subclass of it would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ToozieActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final ToozieActivitySubcomponent.Factory factory);
}
