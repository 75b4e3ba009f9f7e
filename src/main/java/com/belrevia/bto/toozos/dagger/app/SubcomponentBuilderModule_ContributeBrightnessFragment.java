/*
 * Declares a subcomponent that injects BrightnessFragment and binds its factory into the injector
 * map under BrightnessFragment.class. dagger-android's dispatching injector reads that map when
 * such a fragment is injected. The private constructor blocks instances.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.home.home.BrightnessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeBrightnessFragment.BrightnessFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeBrightnessFragment {
    private SubcomponentBuilderModule_ContributeBrightnessFragment() {
    }

    /**
     * Inherits inject(BrightnessFragment) from AndroidInjector, so the body is empty. The nested
     * Factory provides create(instance).
     */
    @Subcomponent
    public interface BrightnessFragmentSubcomponent extends AndroidInjector<BrightnessFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrightnessFragment> {
        }
    }

    /**
     * Matched by exact runtime class, so a subclass of BrightnessFragment gets no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(BrightnessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final BrightnessFragmentSubcomponent.Factory factory);
}
