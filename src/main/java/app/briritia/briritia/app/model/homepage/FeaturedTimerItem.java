/*
 * Holds a featured row with a title and an end date-time string, and drives a once-per-second
 * refresh for it. startTimer posts a TimerTickRunnable to a lazily created Handler; the runnable
 * calls the listener and reposts itself every 1000 ms until stopTimer sets isTimerStopped and
 * clears the Handler's queue. Parcelling keeps the display fields and the stopped flag but not the
 * Handler, so an unparcelled item creates a new Handler on its next startTimer.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Handler;
import android.os.Parcel;

import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import f3.HomePosition;

public final class FeaturedTimerItem extends HomeItem {

	private HomePosition position;
	private FeaturedProductType featuredProductStyle;
	private String title;
	private String datetimeTo;
    /**
     * Package-private so TimerTickRunnable can read the stopped flag and repost through this
     * Handler directly.
     */
    Handler timerHandler;
    boolean isTimerStopped;

	private static final int TIMER_DELAY_MS = 1000;

	public FeaturedTimerItem(HomeItemType itemType, HomePosition position, FeaturedProductType featuredProductStyle, String title, String datetimeTo) {
		super(itemType);
		this.position = position;
		this.featuredProductStyle = featuredProductStyle;
		this.title = title;
		this.datetimeTo = datetimeTo;
        isTimerStopped = false;
        timerHandler = null;
	}

	public String getDatetimeTo() {
		return datetimeTo;
	}

	public FeaturedProductType getFeaturedProductStyle() {
		return featuredProductStyle;
	}

	public HomePosition getPosition() {
		return position;
	}

    public Handler getTimerHandler() {
        return timerHandler;
    }

    public String getTitle() {
		return title;
	}

    public boolean isTimerStopped() {
        return isTimerStopped;
    }

    public void startTimer(TimerListener listener) {
        // Stopping first removes any tick already queued on this Handler, so calling startTimer
        // twice does not leave two tick loops queued.
        stopTimer();
        isTimerStopped = false;
        if (timerHandler == null) {
            // new Handler() binds to the calling thread's Looper, so the first startTimer must run
            // on a thread that has one.
            timerHandler = new Handler();
        }
        timerHandler.post(new TimerTickRunnable(this, listener));
    }

    public void stopTimer() {
        isTimerStopped = true;
        if (timerHandler != null) {
            // Passing null removes every pending callback and message on this Handler, including
            // the queued tick.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		super.writeToParcel(out, i);
		out.writeInt(position == null ? -1 : position.ordinal());
		out.writeInt(featuredProductStyle == null ? -1 : featuredProductStyle.ordinal());
		out.writeString(title);
		out.writeString(datetimeTo);
		out.writeByte((byte) (isTimerStopped ? 1 : 0));
    }

	public static final Creator<FeaturedTimerItem> CREATOR = new FeaturedTimerItemCreator();

	public FeaturedTimerItem(Parcel in) {
		super(in);
		int tmpPosition = in.readInt();
		position = tmpPosition == -1 ? null : HomePosition.values()[tmpPosition];
		int tmpFeaturedProductStyle = in.readInt();
        featuredProductStyle = tmpFeaturedProductStyle == -1 ? null : FeaturedProductType.values()[tmpFeaturedProductStyle];
		title = in.readString();
		datetimeTo = in.readString();
		isTimerStopped = in.readByte() != 0;
	}

}
