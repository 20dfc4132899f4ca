package ujgxw;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/** The SDK worker: reloads the remote settings and repeats each posted message after its delay. */
public class AdsWorker extends Handler {
	private static AdsWorker sInstance;

	private AdsWorker(Looper looper) {
		super(looper);
	}

	public static synchronized void start(Context context) {
		if (sInstance == null) {
			HandlerThread thread = new HandlerThread("AdsWorker");
			thread.start();
			sInstance = new AdsWorker(thread.getLooper());
		}
		sInstance.sendEmptyMessage(0);
	}

	public static void repeat(Context context, long delay, int what) {
		sInstance.sendMessageDelayed(sInstance.obtainMessage(what, delay), delay);
	}

	@Override
	public void handleMessage(Message msg) {
		RemoteSettings.load();
		if (msg.obj != null) {
			sendMessageDelayed(obtainMessage(msg.what, msg.obj), (Long) msg.obj);
		}
	}
}
