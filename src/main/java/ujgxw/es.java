package ujgxw;

import android.content.Context;

import com.alex.traces.internal.j.n;

public class es {
	/** Period of the remote settings refresh, in ms. */
	public static long a = 43200000L;
	/** Ads server base URL. */
	public static String d;
	public static String h;
	public static String e;
	public static String f_3;

	public static void a(Context context) {
		d = n.a(context, "welledex_server");
		h = n.a(context, "welledex_product");
		e = n.a(context, "welledex_license");
		f_3 = n.a(context, "welledex_channel");
	}
}
