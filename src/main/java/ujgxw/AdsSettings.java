package ujgxw;

import android.content.Context;

import com.alex.traces.internal.j.Utils;

public class AdsSettings {
	/** Period of the remote settings refresh, in ms. */
	public static long refreshPeriod = 43200000L;
	/** Ads server base URL. */
	public static String server;
	public static String product;
	public static String license;
	public static String channel;

	public static void load(Context context) {
		server = Utils.getMetaData(context, "welledex_server");
		product = Utils.getMetaData(context, "welledex_product");
		license = Utils.getMetaData(context, "welledex_license");
		channel = Utils.getMetaData(context, "welledex_channel");
	}
}
