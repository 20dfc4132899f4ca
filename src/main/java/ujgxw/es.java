package ujgxw;

import android.content.Context;

import com.alex.traces.internal.j.Utils;

public class es {
	/** Period of the remote settings refresh, in ms. */
	public static long a = 43200000L;
	/** Ads server base URL. */
	public static String d;
	public static String h;
	public static String e;
	public static String f_3;

	public static void a(Context context) {
		d = Utils.getMetaData(context, "welledex_server");
		h = Utils.getMetaData(context, "welledex_product");
		e = Utils.getMetaData(context, "welledex_license");
		f_3 = Utils.getMetaData(context, "welledex_channel");
	}
}
