package ujgxw;

import android.net.Uri;

import com.alex.volley.p;

import org.json.JSONObject;

/** Remote settings from the ads server. */
public class fb {
	private static long a;

	/** Auto start period in seconds, 0 until loaded. */
	public static long u() {
		return a;
	}

	static void a() {
		try {
			a = new JSONObject(p.a(es.d + "/settings?product=" + Uri.encode(es.h))).getLong("auto_start");
		} catch (Exception ex) {
			bp.b("fb", "settings not loaded: " + ex);
		}
	}
}
