/*
 * Function object that calls AdController.initNetwork for "STARTAPP" with the stored callback each
 * time it is invoked.
 */
package com.dravivan.myadslibrary

class StartAppInitAction(private val callback: CompletionCallback): () -> Unit  {
    override fun invoke() {
        AdController.initNetwork(callback, "STARTAPP")
    }
}
