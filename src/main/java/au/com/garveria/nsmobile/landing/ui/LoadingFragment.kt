/*
 * A fragment with no view or behaviour of its own; it implements the New Relic TraceFieldInterface
 * and ignores any trace passed in.
 */
package au.com.garveria.nsmobile.landing.ui

import androidx.fragment.app.Fragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class LoadingFragment : Fragment(), TraceFieldInterface {
    // Required by TraceFieldInterface; no trace is kept.
    override fun _nr_setTrace(trace: Trace?) {
    }
}
