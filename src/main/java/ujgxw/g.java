package ujgxw;

import android.content.Context;
import android.net.Uri;

import com.alex.volley.p;

import org.json.JSONArray;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads offers from the ads server and reports ad events to it. */
public class g {
	/** Ad type to its offers. */
	public final Map<Integer, k> c = new ConcurrentHashMap<Integer, k>();
	private static g d;
	private final Context e;

	public g(Context context) {
		e = context;
		d = this;
	}

	public void a(int type, int count, int position) {
		try {
			c.put(type, new k(new JSONArray(b("/offers?type=" + type + "&count=" + count + "&position=" + position))));
		} catch (Exception ex) {
			bp.b("g", "offers not loaded: " + ex);
		}
	}

	public void a(String event, int type, int position, String pkg) {
		try {
			b("/event?event=" + event + "&type=" + type + "&position=" + position + "&package=" + Uri.encode(pkg));
		} catch (IOException ex) {
			bp.b("g", "event not sent: " + ex);
		}
	}

	private String b(String path) throws IOException {
		return p.a(es.d + path + "&product=" + Uri.encode(es.h) + "&channel=" + Uri.encode(es.f_3) + "&guid="
				+ ew.a(e));
	}

	public static aq a(Context context, int type, String pkg, Map<Integer, k> offers) {
		k list = offers.get(type);
		if (list != null) {
			for (aq offer : list) {
				if (offer.getPackageName().equals(pkg)) {
					return offer;
				}
			}
		}
		return null;
	}

	public void c(Context context, final String pkg) {
		new Thread(() -> a("referrer", 0, 0, pkg)).start();
	}

	public static void a() {
		new Thread(() -> d.a("activity", 0, 0, "")).start();
	}
}
