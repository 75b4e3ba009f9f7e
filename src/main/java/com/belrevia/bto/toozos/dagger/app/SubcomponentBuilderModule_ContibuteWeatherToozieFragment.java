/*
 * Declares a subcomponent that injects WeatherToozieFragment and binds its factory into a map
 * keyed by WeatherToozieFragment.class. When such a fragment is injected, dagger-android's
 * dispatching injector looks up that factory in the map. The private constructor blocks instances
 * and outside subclasses.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.weather.WeatherToozieFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContibuteWeatherToozieFragment.WeatherToozieFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContibuteWeatherToozieFragment {
    private SubcomponentBuilderModule_ContibuteWeatherToozieFragment() {
    }

    /**
     * Empty because the interface inherits inject(WeatherToozieFragment) from AndroidInjector. The
     * nested Factory supplies create(instance).
     */
    @Subcomponent
    public interface WeatherToozieFragmentSubcomponent extends AndroidInjector<WeatherToozieFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WeatherToozieFragment> {
        }
    }

    /**
     * The key must be the exact runtime class. A subclass gets no map entry, and injecting one
     * fails with IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(WeatherToozieFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final WeatherToozieFragmentSubcomponent.Factory factory);
}
