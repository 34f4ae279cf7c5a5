/*
 * Callback that TimerTickRunnable runs on each timer tick, once per second.
 */
package app.briritia.briritia.app.model.homepage;

public interface TimerListener {
	void onUpdate();
}
