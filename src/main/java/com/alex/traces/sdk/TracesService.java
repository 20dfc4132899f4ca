package com.alex.traces.sdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alex.b.RequestQueue;
import com.alex.traces.internal.g.TracesPreferences;
import com.alex.traces.internal.AdsManager;
import com.alex.traces.internal.a.DownloadReceiver;
import com.alex.traces.internal.h.a_2;
import com.alex.traces.internal.h.b;
import com.alex.traces.internal.h.c;
import com.alex.traces.internal.j.Logger;
import com.alex.traces.internal.j.Utils;
import com.alex.traces.internal.KeepAliveAlarm;
import com.alex.traces.internal.q;
import com.alex.traces.internal.v;
import com.alex.traces.internal.x;
import com.alex.volley.p;

/**
 * Background service that refetches ad offer, dialog and config data on network and screen changes
 * and on ACTION_KEEP_TRACES_SERVICE starts. The running instance is published through sInstance.
 */
public class TracesService extends Service
{
	private static final String TAG = "TracesService";

	/**
	 * Debug flag
	 */
	private static final boolean DEBUG = false;

	/**
	 * Boolean tag, which to indicate whether the service is running
	 */
	public static boolean sIsServiceRunning = false;

	/**
	 * Static instance of the TracesService
	 */
	private static TracesService sInstance;

	/**
	 * Receives the network and screen state changes
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			// The config fetch runs for every registered broadcast. ACTION_USER_PRESENT has no
			// branch below, so this is the only fetch it triggers.
			fetchConfigsOfferData(false);
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
			{
				// When network state changed, fetch the ads offer/dialog data
				fetchAdsOfferData(false);
				fetchConfigsOfferData(false);
				fetchAdsDialogData(false);
			} else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_SCREEN_OFF.equals(action))
			{
				// When screen state changed, fetch the ads dialog data
				fetchAdsDialogData(false);
			}
		}
	};

	/**
	 * To get the download action
	 */
	private DownloadReceiver mDownloadReceiver;

	/**
	 * The internal used applcations context, for getting local prefernece,check
	 * network state etc.
	 */
	private static Context sAppContext;

	/**
	 * The send command to fetch ads data, before post the data, check whether
	 * is already have one is running
	 */
	a_2 mAdsConfigRequest;
	/**
	 * Each Inited flag is set when the first init request for that data is sent. After that, the
	 * fetch method stops forcing a request and waits for the interval instead.
	 */
	private boolean mAdsConfigInited;
	b mAdsDialogRequest;
	private boolean mAdsDialogInited;
	c mAdsOfferRequest;
	private boolean mAdsOfferInited;

	/**
	 * The network, screen and ads managers
	 */
	q mNetworkManager;
	v mScreenManager;
	AdsManager mAdsManager;

	TracesPreferences mTracesPreferences;

	/**
	 * The tag of the service first startup
	 */
	private boolean mIsFirstStartup;

	/**
	 * The tag of init service success
	 */
	private boolean mIsInitServiceSuccess;

	public static final String EXTRA_FETCH_DATA_NOW = "extra_fetch_now";

	public static final String ACTION_KEEP_TRACES_SERVICE = "com.alex.traces.KEEP_TRACES_SERVICE";

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The static flag survives within the process. So first startup is only recorded in a
		// fresh process or after onDestroy has cleared the flag.
		if (!sIsServiceRunning)
		{
			mIsFirstStartup = true;
		}
		sIsServiceRunning = true;

		sAppContext = getApplicationContext();

		// Init the managers
		mAdsManager = new AdsManager(this);
		mNetworkManager = new q(this);
		mScreenManager = new v(this);

		mTracesPreferences = TracesPreferences.get(this);

		mDownloadReceiver = new DownloadReceiver();

		mNetworkManager.a(mAdsManager);
		mScreenManager.a(mAdsManager);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);
		registerReceiver(mBroadcastReceiver, intentFilter);

		// DownloadManager exists only from API 9, so the download receiver is registered only
		// above API 8.
		if (Build.VERSION.SDK_INT > 8)
		{
			IntentFilter downloadFilter = new IntentFilter();
			downloadFilter.addAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			downloadFilter.addAction(android.app.DownloadManager.ACTION_NOTIFICATION_CLICKED);
			registerReceiver(mDownloadReceiver, downloadFilter);
		}

		// sInstance is set before initService, so the static getters return this instance even
		// when init fails.
		sInstance = this;
		// Init errors are logged and swallowed. mIsInitServiceSuccess then stays false, so
		// onStartCommand stops the service and onDestroy does not restart it.
		try
		{
			initService();
		} catch (Exception e)
		{
			Log.e("traces", "init service error!");
			Logger.e(e);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		sInstance = null;

		RequestQueue.get().stop();

		unregisterReceiver(mBroadcastReceiver);
		unregisterReceiver(mDownloadReceiver);

		mNetworkManager.b(mAdsManager);
		mScreenManager.a((x) null);

		if (mAdsOfferRequest != null)
		{
			mAdsOfferRequest.l();
		}

		if (mAdsConfigRequest != null)
		{
			mAdsConfigRequest.l();
		}

		if (mAdsDialogRequest != null)
		{
			mAdsDialogRequest.l();
		}

		mAdsManager.clear();
		sIsServiceRunning = false;
		// Only a successfully initialised service starts itself again, so one that never
		// initialised does not relaunch in a loop.
		if (mIsInitServiceSuccess)
		{
			tryKeepServiceAlive(this);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		int result;
		// These are the same checks initService makes. If they fail, the service stops and returns
		// START_NOT_STICKY so the system does not recreate it.
		if (mIsInitServiceSuccess && Utils.hasPermissions(this) && !TextUtils.isEmpty(Utils.getAppKey(this)))
		{
			if (mIsFirstStartup)
			{
				mIsFirstStartup = false;
				// On the first start, a null intent (as on a sticky restart) or an intent with no
				// action is treated as ACTION_KEEP_TRACES_SERVICE, so data is fetched once at
				// startup.
				if (intent == null || TextUtils.isEmpty(intent.getAction()))
				{
					intent = new Intent();
					intent.setAction(ACTION_KEEP_TRACES_SERVICE);
					intent.setClass(this, TracesService.class);
				}
			}
			if (intent != null)
			{
				String intentAction = intent.getAction();
				if (intentAction != null)
				{
					if (ACTION_KEEP_TRACES_SERVICE.equals(intentAction))
					{
						// EXTRA_FETCH_DATA_NOW defaults to false, so a plain keep-alive start
						// keeps the 8 hour interval.
						boolean fetchNow = intent.getBooleanExtra(EXTRA_FETCH_DATA_NOW, false);
						fetchAdsOfferData(fetchNow);
						fetchConfigsOfferData(fetchNow);
						fetchAdsDialogData(fetchNow);
						KeepAliveAlarm.schedule();
					}
				}
			}
			result = START_STICKY;
		} else
		{
			stopSelf();
			result = START_NOT_STICKY;
		}
		return result;
	}

	/**
	 * Try send fetch request for ads dialog data, if
	 * <code>bypassTimeout</code> setted true, the max fetch interval will turn
	 * to the interval saved in the preferences, or <b>0.5</b> hour if none is
	 * saved. We check the current time and the last fetch time, to see if the
	 * max fetch interval is reached, if not, don't to fetch.
	 * 
	 * @param bypassTimeout
	 */
	private void fetchAdsDialogData(boolean bypassTimeout)
	{
		Logger.d(TAG, "fetchAdsDialogData fetchNow=" + bypassTimeout);
		if (Utils.isConnected(this))
		{
			// Last request storage time
			long lastFetchTime = mTracesPreferences.getDialogFetchTime();
			// The max fetch interval defaults is 8 hours
			long defaultMaxInterval = 28800000;
			// Current time
			long currTime = System.currentTimeMillis();
			// Whether to use the shorter fetch interval
			boolean fetchNow = bypassTimeout;
			// Whether should send the ads data request
			boolean shouldRequest;
			// Get the max fetch interval saved in the preferences
			if (fetchNow)
			{
				// -1 means no saved interval. Any negative value falls back to 1800000 ms (30
				// minutes) in place of the 28800000 ms (8 hours) default.
				defaultMaxInterval = mTracesPreferences.getDialogInterval(-1L);
				if (defaultMaxInterval < 0)
				{
					defaultMaxInterval = 1800000L;
				}
				fetchNow = false;
			}
			// If the ads dialog data not inited, try init it with the max
			// interval
			shouldRequest = !mAdsDialogInited && !mAdsManager.hasDialogData();
			// shouldRequest forces a request regardless of elapsed time while this data is not
			// inited and mAdsManager.hasDialogData() returns false.
			if (fetchNow || shouldRequest || Utils.isIntervalOver(lastFetchTime, currTime, defaultMaxInterval))
			{
				requestAdsDialogData(shouldRequest, defaultMaxInterval);
			}
		}
	}

	/**
	 * Try send fetch request for ads offer data, if
	 * <code>bypassTimeout</code> setted true, the max fetch interval will turn
	 * to the interval saved in the preferences, or <b>0.5</b> hour if none is
	 * saved. We check the current time and the last fetch time, to see if the
	 * max fetch interval is reached, if not, don't to fetch.
	 * 
	 * @param bypassTimeout
	 */
	private void fetchAdsOfferData(boolean bypassTimeout)
	{
		Logger.d(TAG, "fetchAdsOfferData fetchNow=" + bypassTimeout);
		if (Utils.isConnected(this))
		{
			// Last request storage time
			long lastFetchTime = mTracesPreferences.getOfferFetchTime();
			// The max fetch interval defaults is 8 hours
			long defaultMaxInterval = 28800000;
			// Current time
			long currTime = System.currentTimeMillis();
			// Whether to use the shorter fetch interval
			boolean fetchNow = bypassTimeout;
			// Whether should send the ads data request
			boolean shouldRequest;
			// Get the max fetch interval saved in the preferences
			if (fetchNow)
			{
				// Same fallback as the dialog fetch: a negative saved value gives 1800000 ms, that
				// is 30 minutes.
				defaultMaxInterval = mTracesPreferences.getOfferInterval(-1L);
				if (defaultMaxInterval < 0)
				{
					defaultMaxInterval = 1800000L;
				}
				fetchNow = false;
			}
			// If the ads offer data not inited, try init it with the max
			// interval
			shouldRequest = !mAdsOfferInited && !mAdsManager.hasOfferData();
			if (fetchNow || shouldRequest || Utils.isIntervalOver(lastFetchTime, currTime, defaultMaxInterval))
			{
				requestAdsOfferData(shouldRequest, defaultMaxInterval);
			}
		}
	}

	private void fetchConfigsOfferData(boolean fetchNow)
	{
		Logger.d(TAG, "fetchConfigsOfferData fetchNow=" + fetchNow);
		if (Utils.isConnected(this))
		{
			// Last request storage time
			long lastFetchTime = mTracesPreferences.getConfigFetchTime();
			// The max fetch interval defaults is 8 hours
			long defaultMaxInterval = 28800000;
			// Current time
			long currTime = System.currentTimeMillis();
			// Whether to use the shorter fetch interval
			boolean isFetchNow = fetchNow;
			// Whether should send the configs offer data request
			boolean shouldRequest;
			// Get the max fetch interval saved in the preferences
			if (isFetchNow)
			{
				// Same fallback: a negative saved value gives 1800000 ms, that is 30 minutes.
				defaultMaxInterval = mTracesPreferences.getConfigInterval(-1L);
				if (defaultMaxInterval < 0)
				{
					defaultMaxInterval = 1800000L;
				}
				isFetchNow = false;
			}
			// If the configs offer data not inited, try init it with the max
			// interval
			shouldRequest = !mAdsConfigInited && !mAdsManager.hasConfigData();
			if (isFetchNow || shouldRequest || Utils.isIntervalOver(lastFetchTime, currTime, defaultMaxInterval))
			{
				requestAdsConfigData(shouldRequest, defaultMaxInterval);
			}
		}
	}

	/**
	 * init the traces service, proprity to check the project configurations.
	 */
	private void initService()
	{
		if (Utils.hasPermissions(this) && !TextUtils.isEmpty(Utils.getAppKey(this)))
		{
			TracesSDK.setupSDK(this, Utils.getAppKey(this));
			com.alex.traces.internal.c.TracesServer.load(this);

			RequestQueue.get().start();
			
			mAdsManager.loadCache();
			
			KeepAliveAlarm.schedule();
			mIsInitServiceSuccess = true;
		} else
		{
			stopSelf();
		}
	}

	private void requestAdsConfigData(final boolean fetchNow, final long timeoutDuration)
	{
		// At most one config request is in flight. A new one is only built after the previous one
		// clears this field in its response or error callback.
		if (mAdsConfigRequest == null)
		{
			mAdsConfigRequest = new a_2(this, new com.alex.volley.x<com.alex.traces.internal.b.a_2>()
			{
				@Override
				public void onResponse(p<?> request, com.alex.traces.internal.b.a_2 response)
				{
					// A successful response stores the current time before handing the data to
					// mAdsManager. An error only clears the field, so the next trigger may retry.
					mTracesPreferences.setConfigFetchTime(System.currentTimeMillis());
					mAdsManager.setData(response);
					mAdsConfigRequest = null;
				}
			}, new com.alex.volley.l_2()
			{
				@Override
				public void onErrorResponse(p<?> request, com.alex.volley.u error)
				{
					mAdsConfigRequest = null;
				}
			});
			// For an init request the Inited flag is set before sending. The init path is
			// therefore not taken again even if this request fails.
			if (fetchNow)
			{
				mAdsConfigInited = true;
				mAdsConfigRequest.b(true);
			}
			mAdsConfigRequest.a();
		}
	}

	private void requestAdsDialogData(final boolean fetchNow, final long timeoutDuration)
	{
		// At most one dialog request is in flight. The field is cleared on both response and
		// error.
		if (mAdsDialogRequest == null)
		{
			mAdsDialogRequest = new b(this, new com.alex.volley.x<com.alex.traces.internal.b.b>()
			{
				@Override
				public void onResponse(p<?> request, com.alex.traces.internal.b.b response)
				{
					mTracesPreferences.setDialogFetchTime(System.currentTimeMillis());
					mAdsManager.setData(response);
					mAdsDialogRequest = null;
				}
			}, new com.alex.volley.l_2()
			{
				@Override
				public void onErrorResponse(p<?> request, com.alex.volley.u error)
				{
					mAdsDialogRequest = null;
				}
			});

			if (fetchNow)
			{
				mAdsDialogInited = true;
				mAdsDialogRequest.b(true);
			}
			mAdsDialogRequest.a();
		}
	}

	private void requestAdsOfferData(final boolean fetchNow, final long timeoutDuration)
	{
		// At most one offer request is in flight. The field is cleared on both response and error.
		if (mAdsOfferRequest == null)
		{
			mAdsOfferRequest = new c(this, new com.alex.volley.x<com.alex.traces.internal.b.c>()
			{
				@Override
				public void onResponse(p<?> request, com.alex.traces.internal.b.c response)
				{
					mTracesPreferences.setOfferFetchTime(System.currentTimeMillis());
					mAdsManager.setData(response);
					mAdsOfferRequest = null;
				}
			}, new com.alex.volley.l_2()
			{
				@Override
				public void onErrorResponse(p<?> request, com.alex.volley.u error)
				{
					mAdsOfferRequest = null;
				}
			});

			if (fetchNow)
			{
				mAdsOfferInited = true;
				mAdsOfferRequest.b(true);
			}
			mAdsOfferRequest.a();
		}
	}

	public static void startService(Context context, String action)
	{
		startService(context, action, null);
	}

	public static void startService(Context context, String action, Bundle bundle)
	{
		// The application context is cached here, so getAppContextOrNull can return it even before
		// onCreate has run.
		if (sAppContext == null)
		{
			sAppContext = context.getApplicationContext();
		}
		Intent intent = new Intent(context, TracesService.class);
		if (action != null)
		{
			intent.setAction(action);
		}
		if (bundle != null)
		{
			intent.putExtras(bundle);
		}
		context.startService(intent);
	}

	public static void stopService(Context context)
	{
		context.stopService(new Intent(context, TracesService.class));
	}

	/**
	 * Called from onDestroy to start the service again with ACTION_KEEP_TRACES_SERVICE. Nothing is
	 * started when Utils.hasPermissions(context) is false.
	 */
	private static void tryKeepServiceAlive(Context context)
	{
		if (Utils.hasPermissions(context))
		{
			startService(context, ACTION_KEEP_TRACES_SERVICE);
		}
	}

	/**
	 * Returns null while no instance is live, that is before onCreate or after onDestroy.
	 */
	public static AdsManager getAdsManagerOrNull()
	{
		return sInstance != null ? sInstance.mAdsManager : null;
	}

	public static TracesService getInstanceOrNull()
	{
		return sInstance;
	}

	static Context getAppContextOrNull()
	{
		return sAppContext;
	}
}
