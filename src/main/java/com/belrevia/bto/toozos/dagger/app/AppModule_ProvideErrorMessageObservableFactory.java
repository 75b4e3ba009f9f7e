/*
 * Exposes a String Observable for Dagger, derived from a Subject<String> that comes from its own
 * provider. get() resolves the subject first and then passes it to
 * AppModule.provideErrorMessageObservable. The observable is therefore built over whatever subject
 * instance that provider returns on that call.
 */
package com.belrevia.bto.toozos.dagger.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class AppModule_ProvideErrorMessageObservableFactory implements Factory<Observable<String>> {
  private final AppModule module;

  private final Provider<Subject<String>> errorMessageSubjectProvider;

  public AppModule_ProvideErrorMessageObservableFactory(AppModule module,
                                                        Provider<Subject<String>> errorMessageSubjectProvider) {
    this.module = module;
    this.errorMessageSubjectProvider = errorMessageSubjectProvider;
  }

  @Override
  public Observable<String> get() {
    return provideErrorMessageObservable(module, errorMessageSubjectProvider.get());
  }

  public static AppModule_ProvideErrorMessageObservableFactory create(AppModule module,
                                                                      Provider<Subject<String>> errorMessageSubjectProvider) {
    return new AppModule_ProvideErrorMessageObservableFactory(module, errorMessageSubjectProvider);
  }

  public static Observable<String> provideErrorMessageObservable(AppModule instance,
                                                                  Subject<String> errorMessageSubject) {
    // Only the module result is null-checked. A null subject argument is not checked here and is
    // passed straight through.
    return Preconditions.checkNotNull(instance.provideErrorMessageObservable(errorMessageSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
