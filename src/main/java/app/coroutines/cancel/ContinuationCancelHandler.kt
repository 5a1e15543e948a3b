/*
 * Cancellation handler that runs with a possible cause Throwable, either called directly or
 * through l. It derives a CancellationException from the job returned by m(). When the
 * continuation's r() check holds, it loops over an atomic field in the continuation's y value,
 * swapping the marker s2_2.G for the exception or other non-Throwable states for null. It retries
 * whenever another thread changes the field between its read and its swap. Only after the field
 * was cleared to null, or when r() is false, does it pass the exception to the continuation.
 */
package app.coroutines.cancel

import a8.s2_2

import java.util.concurrent.CancellationException

import app.coroutines.cancel.f_2
import app.coroutines.cancel.y0_2

class ContinuationCancelHandler(val continuation: f_2<*>) : y0_2(), ( Throwable? )->Unit {

    override fun invoke(cause: Throwable?) {
        l(cause)
    }

    override fun l(cause: Throwable?) {
        val continuation = continuation
        val job = m()
        val cancellation: CancellationException = job.x()
        var postponed = false
        if (continuation.r()) {
            val dispatched = continuation.y as tc.g_2
            val updater = tc.g_2.C
            while (true) {
                val state = updater.get(dispatched)
                // The marker is compared by reference, so a state that only looks equal to it does
                // not count.
                val claimed = s2_2.G
                if (state == claimed) {
                    // Hand the cancellation over to the claimed reusable state
                    var swapped: Boolean
                    while (true) {
                        if (updater.compareAndSet(dispatched, claimed, cancellation)) {
                            swapped = true
                            break
                        }
                        if (updater.get(dispatched) !== claimed) {
                            swapped = false
                            break
                        }
                    }
                    if (!swapped) {
                        continue
                    }
                } else if (state !is Throwable) {
                    // Clear the reusable state; cancellation then goes to the continuation itself
                    var swapped: Boolean
                    while (true) {
                        if (updater.compareAndSet(dispatched, state, null)) {
                            swapped = true
                            break
                        }
                        if (updater.get(dispatched) !== state) {
                            swapped = false
                            break
                        }
                    }
                    if (swapped) {
                        break
                    }
                    continue
                }
                // Reached when the field already holds a Throwable or the marker was swapped for
                // the exception; in both cases the continuation is left unchanged here.
                postponed = true
                break
            }
        }
        if (!postponed) {
            continuation.k(cancellation)
            if (!continuation.r())
                continuation.l()
        }
    }
}
