package com.belrevia.bto.toozos.toozapps.base

/**
 * Enumerates [BaseToozApplicationInfo].
 *
 * @param <T> An object derived from [BaseToozApplicationInfo]
 */
interface IToozApplicationsDataSource<out T : BaseToozApplicationInfo> {
    /**
     * Gets a list of [BaseToozApplicationInfo]
     *
     * @return An enumerable collection of objects derived from BaseToozApplicationInfo
     */
    val list: List<T>?
}
