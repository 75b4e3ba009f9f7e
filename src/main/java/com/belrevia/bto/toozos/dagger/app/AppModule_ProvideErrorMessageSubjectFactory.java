/*
 * Supplies the Subject<String> that the error-message observer and observable factories take as
 * input, by calling AppModule.provideErrorMessageSubject on each get().
 */
package com.belrevia.bto.toozos.dagger.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class AppModule_ProvideErrorMessageSubjectFactory implements Factory<Subject<String>> {
  private final AppModule module;

  public AppModule_ProvideErrorMessageSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Subject<String> get() {
    return provideErrorMessageSubject(module);
  }

  public static AppModule_ProvideErrorMessageSubjectFactory create(AppModule module) {
    return new AppModule_ProvideErrorMessageSubjectFactory(module);
  }

  public static Subject<String> provideErrorMessageSubject(AppModule instance) {
    // A null subject from the module raises a NullPointerException with this message rather than
    // reaching those factories.
    return Preconditions.checkNotNull(instance.provideErrorMessageSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
