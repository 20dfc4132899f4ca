package ujgxw;

import android.content.Context;
import android.net.Uri;

import com.alex.volley.p;

import org.json.JSONArray;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads offers from the ads server and reports ad events to it. */
public class AdsManagerImpl {
	/** Ad type to its offers. */
	public final Map<Integer, k> mAdsInfoMap = new ConcurrentHashMap<Integer, k>();
	private static AdsManagerImpl sInstance;
	private final Context mContext;

	public AdsManagerImpl(Context context) {
		mContext = context;
		sInstance = this;
	}

	public void loadOffers(int type, int count, int position) {
		try {
			mAdsInfoMap.put(type, new k(new JSONArray(get("/offers?type=" + type + "&count=" + count + "&position=" + position))));
		} catch (Exception ex) {
			bp.b("AdsManagerImpl", "offers not loaded: " + ex);
		}
	}

	public void reportEvent(String event, int type, int position, String pkg) {
		try {
			get("/event?event=" + event + "&type=" + type + "&position=" + position + "&package=" + Uri.encode(pkg));
		} catch (IOException ex) {
			bp.b("AdsManagerImpl", "event not sent: " + ex);
		}
	}

	private String get(String path) throws IOException {
		return p.a(AdsSettings.server + path + "&product=" + Uri.encode(AdsSettings.product) + "&channel="
				+ Uri.encode(AdsSettings.channel) + "&guid=" + Guid.get(mContext));
	}

	public static aq findOffer(Context context, int type, String pkg, Map<Integer, k> offers) {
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

	public void reportReferrer(Context context, final String pkg) {
		new Thread(() -> reportEvent("referrer", 0, 0, pkg)).start();
	}

	public static void reportActivity() {
		new Thread(() -> sInstance.reportEvent("activity", 0, 0, "")).start();
	}
}
