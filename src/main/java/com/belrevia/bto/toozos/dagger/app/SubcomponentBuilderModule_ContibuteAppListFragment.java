/*
 * Registers AppListFragment with dagger.android. The @Binds @IntoMap method places the factory of
 * AppListFragmentSubcomponent in the map of AndroidInjector factories under AppListFragment.class,
 * so injecting that fragment creates this subcomponent to fill its fields.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.home.AppListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubcomponentBuilderModule_ContibuteAppListFragment.AppListFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ContibuteAppListFragment {
  private SubcomponentBuilderModule_ContibuteAppListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AppListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppListFragmentSubcomponent.Factory f);

  @Subcomponent
  public interface AppListFragmentSubcomponent extends AndroidInjector<AppListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppListFragment> {}
  }
}
