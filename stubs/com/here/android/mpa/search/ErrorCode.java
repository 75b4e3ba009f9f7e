// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): outcome of a search.
package com.here.android.mpa.search;

public enum ErrorCode { NONE }
