package ujgxw;

import android.util.Log;

import com.welledex.utils.c;
import com.welledex.utils.f;

public class bp {
	public static void a(String tag, String msg) {
		f.a(tag, msg);
	}

	public static void b(String tag, String msg) {
		if (c.c) {
			Log.i(tag, msg);
		}
	}
}
