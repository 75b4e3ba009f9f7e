package com.belrevia.bto.toozos.dagger.service

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotation that is used for all components and modules in the service.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
