/*
 * Declares the injection path for LicenseActivity: a subcomponent that injects one activity, and a
 * binding that files its factory in the injector-factory map under LicenseActivity.class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.license.LicenseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ContributeLicenseActivity.LicenseActivitySubcomponent.class)
public abstract class SubcomponentBuilderModule_ContributeLicenseActivity {
    private SubcomponentBuilderModule_ContributeLicenseActivity() {
    }

    @Subcomponent
    public interface LicenseActivitySubcomponent extends AndroidInjector<LicenseActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LicenseActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(LicenseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final LicenseActivitySubcomponent.Factory factory);
}
