package ujgxw;

import android.net.Uri;

import com.alex.volley.p;

import org.json.JSONObject;

/** Remote settings from the ads server. */
public class RemoteSettings {
	private static long sAutoStart;

	/** Auto start period in seconds, 0 until loaded. */
	public static long getAutoStart() {
		return sAutoStart;
	}

	static void load() {
		try {
			sAutoStart = new JSONObject(p.a(AdsSettings.server + "/settings?product=" + Uri.encode(AdsSettings.product)))
					.getLong("auto_start");
		} catch (Exception ex) {
			bp.b("RemoteSettings", "settings not loaded: " + ex);
		}
	}
}
