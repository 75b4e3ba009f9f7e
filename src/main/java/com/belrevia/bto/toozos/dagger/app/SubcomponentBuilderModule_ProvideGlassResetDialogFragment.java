/*
 * Hooks GlassResetDialogFragment into Dagger's Android injection: the module names the dialog
 * fragment's subcomponent, and its factory is contributed to the class-keyed injector map.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.glasssettings.GlassResetDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubcomponentBuilderModule_ProvideGlassResetDialogFragment.GlassResetDialogFragmentSubcomponent.class)
public abstract class SubcomponentBuilderModule_ProvideGlassResetDialogFragment {
    private SubcomponentBuilderModule_ProvideGlassResetDialogFragment() {
    }

    /**
     * Unscoped and without modules, this subcomponent supplies only the fragment instance plus
     * whatever the parent component already binds.
     */
    @Subcomponent
    public interface GlassResetDialogFragmentSubcomponent extends AndroidInjector<GlassResetDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GlassResetDialogFragment> {
        }
    }

    /**
     * The fragment is matched by its exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(GlassResetDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final GlassResetDialogFragmentSubcomponent.Factory factory);
}
