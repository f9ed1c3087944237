/*
 * Extensions let an activity or fragment collect a Flow only while its lifecycle is at least
 * STARTED. Each one launches a coroutine in a lifecycle scope and calls repeatOnLifecycle. That
 * call cancels collection when the owner drops below STARTED and starts a fresh collection when
 * the owner returns.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> ComponentActivity.collectLatestLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    this.lifecycleScope.launch {
        this@collectLatestLifecycleFlow.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a still-running collect call when a newer value arrives, so
            // only the newest value is fully handled.
            flow.collectLatest(collect)
        }
    }
}

fun <T> ComponentActivity.collectLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    this.lifecycleScope.launch {
        this@collectLifecycleFlow.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collect(it) }
        }
    }
}

fun <T> Fragment.collectLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    // Launched in the view's scope, repeated on the fragment's own lifecycle
    this.viewLifecycleOwner.lifecycleScope.launch {
        this@collectLifecycleFlow.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collect(it) }
        }
    }
}
