/*
 * Registers DailyActivityToozieFragment with dagger.android. The @Binds @IntoMap method adds the
 * factory of DailyActivityToozieFragmentSubcomponent to the AndroidInjector factory map, keyed by
 * DailyActivityToozieFragment.class. Injecting that fragment then creates this subcomponent and
 * uses it to fill the fragment.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivityToozieFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment.DailyActivityToozieFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment {
  private SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DailyActivityToozieFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DailyActivityToozieFragmentSubcomponent.Factory f);

  /**
   * Declares no modules of its own, so it injects the fragment only from bindings visible to its
   * parent component.
   */
  @Subcomponent
  public interface DailyActivityToozieFragmentSubcomponent extends AndroidInjector<DailyActivityToozieFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DailyActivityToozieFragment> {}
  }
}
