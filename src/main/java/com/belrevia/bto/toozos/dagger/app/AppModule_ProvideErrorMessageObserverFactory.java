/*
 * Exposes a String Observer for Dagger, built by AppModule.provideErrorMessageObserver from a
 * Subject<String> that its own provider resolves on each get(). The observable factory takes the
 * same subject type. When both resolve the same subject instance, one side can push strings and
 * the other can subscribe to them.
 */
package com.belrevia.bto.toozos.dagger.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class AppModule_ProvideErrorMessageObserverFactory implements Factory<Observer<String>> {
  private final AppModule module;

  private final Provider<Subject<String>> errorMessageSubjectProvider;

  public AppModule_ProvideErrorMessageObserverFactory(AppModule module,
                                                      Provider<Subject<String>> errorMessageSubjectProvider) {
    this.module = module;
    this.errorMessageSubjectProvider = errorMessageSubjectProvider;
  }

  @Override
  public Observer<String> get() {
    return provideErrorMessageObserver(module, errorMessageSubjectProvider.get());
  }

  public static AppModule_ProvideErrorMessageObserverFactory create(AppModule module,
                                                                    Provider<Subject<String>> errorMessageSubjectProvider) {
    return new AppModule_ProvideErrorMessageObserverFactory(module, errorMessageSubjectProvider);
  }

  public static Observer<String> provideErrorMessageObserver(AppModule instance, Subject<String> errorMessageSubject) {
    // Rejects a null module result with a NullPointerException carrying this message. The subject
    // argument is forwarded without a check.
    return Preconditions.checkNotNull(instance.provideErrorMessageObserver(errorMessageSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
