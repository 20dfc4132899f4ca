package ujgxw;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/** The SDK worker: reloads the remote settings and repeats each posted message after its delay. */
public class eu extends Handler {
	private static eu a;

	private eu(Looper looper) {
		super(looper);
	}

	public static synchronized void a(Context context) {
		if (a == null) {
			HandlerThread thread = new HandlerThread("eu");
			thread.start();
			a = new eu(thread.getLooper());
		}
		a.sendEmptyMessage(0);
	}

	public static void a(Context context, long delay, int what) {
		a.sendMessageDelayed(a.obtainMessage(what, delay), delay);
	}

	@Override
	public void handleMessage(Message msg) {
		fb.a();
		if (msg.obj != null) {
			sendMessageDelayed(obtainMessage(msg.what, msg.obj), (Long) msg.obj);
		}
	}
}
