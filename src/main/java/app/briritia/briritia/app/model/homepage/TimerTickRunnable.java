/*
 * Runs one timer tick for a FeaturedTimerItem: it notifies the listener, if any, and reposts
 * itself after 1000 ms until the item's stopped flag is set.
 */
package app.briritia.briritia.app.model.homepage;

public final class TimerTickRunnable implements Runnable {

	final FeaturedTimerItem timerItem;
	final TimerListener timerListener;

	public TimerTickRunnable(FeaturedTimerItem item, TimerListener listener) {
		timerItem = item;
		timerListener = listener;
	}

	@Override
	public void run() {
		if (!timerItem.isTimerStopped) {
			if (timerListener != null) timerListener.onUpdate();
			timerItem.timerHandler.postDelayed(this, 1000L);
		}
	}
}
