package ujgxw;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Guid {
	public static synchronized String get(Context context) {
		SharedPreferences prefs = com.welledex.utils.AdsPreferences.get(context);
		String guid = prefs.getString("guid", null);
		if (guid == null) {
			guid = UUID.randomUUID().toString();
			prefs.edit().putString("guid", guid).apply();
		}
		return guid;
	}
}
