/*
 * Registers FlashActivity with dagger.android. The @Binds @IntoMap method puts the factory of
 * FlashActivitySubcomponent into the map of AndroidInjector factories under FlashActivity.class.
 * Injecting that activity then creates the subcomponent and uses it to fill the activity's fields.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.flash.FlashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FlashModule_ContributeFlashActivity.FlashActivitySubcomponent.class)
public abstract class FlashModule_ContributeFlashActivity {
  /**
   * Private, and the class is abstract, so it is never instantiated and serves only as a module
   * declaration.
   */
  private FlashModule_ContributeFlashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FlashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FlashActivitySubcomponent.Factory f);

  @Subcomponent
  public interface FlashActivitySubcomponent extends AndroidInjector<FlashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlashActivity> {}
  }
}
