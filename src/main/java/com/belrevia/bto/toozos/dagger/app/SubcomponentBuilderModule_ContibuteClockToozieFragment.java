/*
 * Registers ClockToozieFragment with dagger.android. The @Binds @IntoMap method stores the factory
 * of ClockToozieFragmentSubcomponent in the AndroidInjector factory map under
 * ClockToozieFragment.class, so an injection request for that fragment builds this subcomponent.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.clock.ClockToozieFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubcomponentBuilderModule_ContibuteClockToozieFragment.ClockToozieFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContibuteClockToozieFragment {
  /**
   * Private, with the class abstract, so the module exists only as a declaration and is never
   * constructed.
   */
  private SubcomponentBuilderModule_ContibuteClockToozieFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ClockToozieFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClockToozieFragmentSubcomponent.Factory f);

  @Subcomponent
  public interface ClockToozieFragmentSubcomponent extends AndroidInjector<ClockToozieFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClockToozieFragment> {}
  }
}
