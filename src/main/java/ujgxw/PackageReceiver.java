package ujgxw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welledex.appsalib.adsinterface.AdsManagerInterface;

/** Hands package added and removed broadcasts to the listeners of AdsManagerInterface. */
public class PackageReceiver extends BroadcastReceiver {
	private static final PackageReceiver sInstance = new PackageReceiver();
	private Context mContext;

	public static PackageReceiver get() {
		return sInstance;
	}

	public synchronized void register(Context context) {
		if (mContext != context) {
			mContext = context;
			IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addDataScheme("package");
			context.registerReceiver(this, filter);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AdsManagerInterface.getAdsManagerInterface(context).sendRegisterBroadCast(context, intent);
	}
}
