package ujgxw;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ew {
	public static synchronized String a(Context context) {
		SharedPreferences prefs = com.welledex.utils.a_2.a(context);
		String guid = prefs.getString("guid", null);
		if (guid == null) {
			guid = UUID.randomUUID().toString();
			prefs.edit().putString("guid", guid).apply();
		}
		return guid;
	}
}
