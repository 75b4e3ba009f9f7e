/*
 * Injects a BaseToozieFragment by handing it the child fragment injector, a
 * DispatchingAndroidInjector for Fragment taken from the stored provider.
 */
package com.belrevia.bto.toozos.toozies.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseToozieFragment_MembersInjector implements MembersInjector<BaseToozieFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public BaseToozieFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<BaseToozieFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new BaseToozieFragment_MembersInjector(childFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BaseToozieFragment instance) {
        // Delegates to the DaggerFragment injector's static setter, so the field that gets written
        // is the one declared by the DaggerFragment base type. A value is requested from the
        // provider on each injection.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }

}
