/*
 * Creates tap monitors, each with the shared event handler and time source plus its own
 * TouchEventConverter. Each converter is scaled by the screen density that AgentState holds when
 * the monitor is created. Without screen metrics the density defaults to 1, so coordinates stay in
 * raw pixels.
 */
package dtx.touch;

import agent.AgentState;
import app.tap.rage.TapEventHandler;
import app.tracing2.AgentFlags;
import app.tracing2.TimeSource;
import metrics.ScreenMetrics;
import monitor.Monitor;
import monitor.MonitorFactory;
import app.util.SequenceCounter;

/**
 * Touch-based monitor factory.
 */
public final class TapMonitorFactory implements MonitorFactory {

	public static final String TAG = "dtxTapMonitorFactory";

	public final TapEventHandler factory;
	public final TimeSource config;

	public TapMonitorFactory(final TapEventHandler factory,
	                         final TimeSource config) {
		this.factory = factory;
		this.config = config;
	}

	@Override
	public void stop() {
		// nothing to do
	}

	@Override
	public Monitor createMonitor() {
		final float scale;
		final ScreenMetrics metrics = AgentState.getInstance().screenMetrics;
		if (metrics != null) {
			// A density of 0 or NaN here makes the TouchEventConverter constructor throw
			// ArithmeticException.
			scale = metrics.screenDensity;
		} else {
			if (AgentFlags.LOG_ENABLED){
				SequenceCounter.debug(TAG, "Cannot determine screen density as ScreenMetrics is null");
			}

			scale = 1f;
		}

		final TouchEventConverter converter = new TouchEventConverter(scale);
		return new TapMonitor(factory, converter, config);
	}
}
