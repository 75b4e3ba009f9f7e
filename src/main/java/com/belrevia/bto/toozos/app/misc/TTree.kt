package com.belrevia.bto.toozos.app.misc

import timber.log.Timber

/**
 * A debug tree whose tags carry the line number, method name and class of the call site.
 */
class TTree : Timber.DebugTree() {
    /**
     * Produces tags such as "[L:42] [M:onCreate] [C:ToozieApplication]".
     */
    override fun createStackElementTag(element: StackTraceElement): String {
        return java.lang.String.format("[L:%s] [M:%s] [C:%s]",
                element.lineNumber,
                element.methodName,
                super.createStackElementTag(element))
    }
}
