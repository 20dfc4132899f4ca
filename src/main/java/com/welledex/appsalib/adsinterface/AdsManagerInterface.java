/*
 * Provides one process-wide entry point to an ad manager. The first call to getAdsManagerInterface
 * binds an AdsManagerImpl and a listener list to the application context. Click, show and close
 * events, offer requests and auto-start each run on a fresh thread through a task object. The
 * static nativeAdInit is separate: it loads AdsSettings and starts AdsWorker once per process. The
 * constants are the ad type and UI type codes that the callers and tasks pass around.
 */
package com.welledex.appsalib.adsinterface;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welledex.ads.AdBroadCastListener;
import com.welledex.ads.MvInternalAdListener;
import com.welledex.ads.MvNativeAdBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ujgxw.AdsManagerImpl;
import ujgxw.aq;
import ujgxw.bp;
import ujgxw.AdsSettings;
import ujgxw.AdsWorker;
import ujgxw.PackageReceiver;
import ujgxw.RemoteSettings;
import ujgxw.k;

public class AdsManagerInterface {

	private static final String TAG = "AdsBusinessLib";
	/**
	 * Volatile is required so the double-checked locking in getAdsManagerInterface never publishes
	 * a partly built instance to another thread.
	 */
	public static volatile AdsManagerInterface instance;
	AdsManagerImpl mAdsManagerImpl;
	private Context mContext;
	private static boolean mAutoStarted = false;
	/**
	 * Guards nativeAdInit under the class lock so its setup runs at most once per process.
	 */
	private static boolean hasInit = false;
	private List<AdBroadCastListener> mAdBroadCastList;
	private Handler mDrawerHandle = new Handler(Looper.getMainLooper());

	public static final int AD_TYPE_SCREEN = 1001;
	public static final int AD_TYPE_NOTIFICATION = 1002;
	public static final int AD_TYPE_DESKTOPICON = 1003;
	public static final int AD_TYPE_BANNER = 1004;
	public static final int AD_TYPE_POPUPWIN = 1005;
	public static final int AD_TYPE_NATIVE = 1006;
	public static final int AD_TYPE_SCREEN_ON_SCREEN = 1007;
	public static final int AD_TYPE_INTERNAL_SCREEN = 1008;
	public static final int AD_TYPE_INTERNAL_NOTIFICATION = 1009;
	public static final int AD_TYPE_INTERNAL_POPUPWIN = 1010;
	public static final int AD_TYPE_INTERNAL_DESKTOPICON = 1011;
	public static final int AD_TYPE_INTERNAL_BANNER = 1012;
	public static final int AD_TYPE_INSTALLAPP = 1013;
	public static final int AD_TYPE_INNEREXPORT = 1014;
	public static final int AD_TYPE_POPUPWIN_ON_SCREEN = 1015;
	public static final int AD_TYPE_RECALL_WEB_VIEW = 9001;
	public static final int AD_TYPE_CACHEOFFER = 8000;
	public static final int AD_TYPE_PACKAGENAMES = 7000;
	public static final int AD_TYPE_SNATCHOFFER = 13800;
	public static final int AD_TYPE_SPECIFIED_PRICE = 1999;
	public static final int AD_TYPE_DRAWERPOS_1 = 2001;
	public static final int AD_TYPE_DRAWERPOS_2 = 2002;
	public static final int AD_TYPE_DRAWERPOS_3 = 2003;

	public static final int AD_UITYPE_FLOAT = 10001;
	public static final int AD_UITYPE_SCREEN = 10002;
	public static final int AD_UITYPE_NOTIFICATION = 10003;
	public static final int AD_UITYPE_DESKTOPICON = 10004;

	public static final int AD_UITYPE_UPDATE = 80001;

	/**
	 * A null context leaves every field null, so the null-guarded methods silently do nothing.
	 * Because the instance is a singleton, it stays that way for the life of the process.
	 */
	private AdsManagerInterface(Context context) {
		com.welledex.utils.f.a(TAG, "AdsManagerInterface init");
		if (null != context) {
			mContext = context.getApplicationContext();
			mAdsManagerImpl = new AdsManagerImpl(context.getApplicationContext());
			mAdBroadCastList = new ArrayList<AdBroadCastListener>();
		}
	}

	/**
	 * There is no duplicate check, so a listener registered twice is called twice by
	 * sendRegisterBroadcast.
	 */
	public void regeisterBroadCast(AdBroadCastListener listener) {
		if (mAdBroadCastList != null) {
			mAdBroadCastList.add(listener);
		}
	}

	/**
	 * Besides the named codes, any type from 10261 to 10267 inclusive matches, because both range
	 * bounds are exclusive. For example, 10261 returns true and 10268 returns false. DRAWERPOS_2
	 * and DRAWERPOS_3 do not match.
	 */
	public static boolean checkIsGetSpecialOffer(int adType) {
		
		if (adType == AD_TYPE_CACHEOFFER || adType == AD_TYPE_INNEREXPORT
				|| adType == AD_TYPE_PACKAGENAMES
				|| adType == AD_TYPE_SNATCHOFFER
				|| adType == AD_TYPE_SPECIFIED_PRICE 
				|| adType == AD_TYPE_DRAWERPOS_1 
				|| (adType > 10260 && adType < 10268)) {
			return true;
		}
		return false;
	}
	
	/**
	 * hasInit is set only after every step succeeds, so if a step throws, the next call repeats
	 * the whole setup. The worker repeat interval is half of the loaded refresh period, so
	 * settings must be loaded first.
	 */
	public static void nativeAdInit(Context context, boolean debug) {
		synchronized (AdsManagerInterface.class) {
			if (!hasInit) {
				String packageName = context.getPackageName();
				bp.a("ApsMgr",
						"nativeAdInit packageName = "
								+ packageName);
				com.welledex.utils.c.c = debug;
				AdsSettings.load(context);
				AdsWorker.start(context);
				AdsWorker.repeat(context, AdsSettings.refreshPeriod / 2L, 3);
				// The receiver is registered only in the process whose name equals the package
				// name. If the process lookup returns null, it is skipped.
				if (TextUtils.equals(packageName, getCurProcessName(context))) {
					PackageReceiver.get().register(context.getApplicationContext());
				}
				hasInit = true;
			}
		}
	}

	/**
	 * The context matters only on the first call; later callers get the existing instance whatever
	 * context they pass.
	 */
	public static AdsManagerInterface getAdsManagerInterface(Context context) {
		if (null == instance) {
			synchronized (AdsManagerInterface.class) {
				if (null == instance) {
					instance = new AdsManagerInterface(context);
				}
			}
		}
		return instance;
	}

	public Map<Integer, k> getAdsInfoMap() {
		return this.mAdsManagerImpl.mAdsInfoMap;
	}

	/**
	 * Each event starts a new unpooled thread and returns at once, so the caller never sees the
	 * task's outcome.
	 */
	public void adsClickNotification(int adType, String topPackage) {
		if (null != mAdsManagerImpl) {
			Thread thread = new Thread(new ClickEventTask(this, adType, topPackage));
			thread.start();
		}
	}

	public void adsShowNotification(int adType, String topPackage) {
		if (null != mAdsManagerImpl) {
			com.welledex.utils.f.a(TAG, "adsShowNotification");
			Thread thread = new Thread(new ShowEventTask(this, adType, topPackage));
			thread.start();
		}
	}

	/**
	 * This overload carries the ad position and uses EventTask instead of ShowEventTask.
	 */
	public void adsShowNotification(int adType, int adPosition,
			String topPackage) {
		if (null != mAdsManagerImpl) {
			com.welledex.utils.f.a(TAG, "adsShowNotification");
			Thread thread = new Thread(new EventTask(this, adType, adPosition,
					topPackage));
			thread.start();
		}
	}

	public void adsCloseNotification(int adType, String topPackage) {
		com.welledex.utils.f.a(TAG, "adsCloseNotification");
		if (null != mAdsManagerImpl) {

			Thread thread = new Thread(new CloseEventTask(this, adType, topPackage));
			thread.start();
		}
	}

	/**
	 * A null build is dropped without any callback to the caller.
	 */
	public void asyncGetOffer(MvNativeAdBuild offerBuild) {
		if (null != mAdsManagerImpl) {
			if (null != offerBuild) {
				com.welledex.utils.f.a(TAG, "asyncGetOffer offercount = "
						+ offerBuild.getOfferSize() + " offerType = "
						+ offerBuild.getOfferType() + " adsPosition = "
						+ offerBuild.getAdsPosition());
				Thread thread = new Thread(new OffersTask(this, offerBuild));
				thread.start();
			}
		}
	}

	/**
	 * Returns null when there is no manager; otherwise it searches the shared ads info map for the
	 * package and type.
	 */
	public aq getAppInfoOv(String packName, int adType) {
		if (null == mAdsManagerImpl) {
			return null;
		}
		return AdsManagerImpl.findOffer(mContext, adType, packName,
				mAdsManagerImpl.mAdsInfoMap);
	}

	/**
	 * Matches this process's pid against the running processes and returns null when none matches.
	 */
	private static String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
				.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	public static void autoStartAdType(Context context, int adType,
			MvInternalAdListener listener) {
		String packName = context.getPackageName();
		String curProcess = getCurProcessName(context);
		// A null process name counts as the main process here, unlike in nativeAdInit.
		if (null == curProcess || TextUtils.equals(packName, curProcess)) {
			long duration = RemoteSettings.getAutoStart();
			// The auto-start times are compared in seconds. For example, with duration 3600, last
			// start 1000 and now 5000, the gap of 4000 exceeds 3600, so the task runs. A duration
			// of zero or less disables auto-start.
			long lNowTime = System.currentTimeMillis() / 1000;
			long lastDate = com.welledex.utils.AdsPreferences.getAutoStartTime(context);
			bp.b("ApsMgr", "Duration = " + duration + " lNowTime="
					+ lNowTime + " lastDate=" + lastDate);
			if (duration > 0 && lNowTime - lastDate > duration) {
				// The time is saved before the thread starts, so a failed task still waits a full
				// duration before the next try.
				com.welledex.utils.AdsPreferences.saveAutoStartTime(context);
				Thread thread = new Thread(new AutoStartTask(context, adType));
				thread.start();
			}
		}
	}

	public void sendReferrerBroadcast(Context context, String packageName) {
		com.welledex.utils.f.a(TAG, "sendReferrerBroadcast addAdOfferPackage=" + packageName);
		if (null != mAdsManagerImpl) {
			mAdsManagerImpl.reportReferrer(context, packageName);
		}
	}

	/**
	 * Listeners run synchronously on the caller's thread in registration order.
	 */
	public void sendRegisterBroadCast(Context context, Intent paramIntent) {
		if (null != mAdBroadCastList) {
			if (mAdBroadCastList.isEmpty()) {
				return;
			}
			for (AdBroadCastListener listener : mAdBroadCastList) {
				listener.onReceive(context, paramIntent);
			}
		}
	}

	private Runnable mShowDrawerThread = new DrawerOffersTask(this);

	public static void showDrawerAd(Context context, Handler handler,
			int timeDelayed) {

		// Only a negative delay is replaced; zero still posts immediately.
		if (timeDelayed < 0) {

			timeDelayed = 3;
		}
		// The delay is given in seconds, so a negative input becomes 3 × 1000 = 3000 ms.
		handler.postDelayed(new ShowDrawerTask(context), timeDelayed * 1000);
	}

	public void onCurrentActivity(String activityName) {
		if (mAdsManagerImpl != null) {
			AdsManagerImpl.reportActivity();
		}
	}
}
