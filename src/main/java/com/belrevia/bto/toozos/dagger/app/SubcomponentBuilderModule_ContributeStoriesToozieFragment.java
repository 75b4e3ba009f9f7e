/*
 * Connects StoriesToozieFragment to Dagger's Android injection: the module declares the fragment's
 * subcomponent, and the binding below publishes its factory under the fragment's class key.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.stories.StoriesToozieFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeStoriesToozieFragment.StoriesToozieFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeStoriesToozieFragment {
    private SubcomponentBuilderModule_ContributeStoriesToozieFragment() {
    }

    /**
     * Extending AndroidInjector gives the subcomponent a single inject method for the fragment;
     * without listed modules it draws every dependency from the parent component.
     */
    @Subcomponent
    public interface StoriesToozieFragmentSubcomponent extends AndroidInjector<StoriesToozieFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoriesToozieFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(StoriesToozieFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final StoriesToozieFragmentSubcomponent.Factory factory);
}
