package com.welledex.ads;

import android.content.Context;
import android.content.Intent;

public interface AdBroadCastListener {
	void onReceive(Context context, Intent intent);
}
