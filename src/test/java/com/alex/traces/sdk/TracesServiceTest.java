package com.alex.traces.sdk;

import static example.ExampleHost.await;
import static example.ExampleHost.got;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import example.ExampleHost;
import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class TracesServiceTest {
	private static final Intent KEEP = new Intent(TracesService.ACTION_KEEP_TRACES_SERVICE);
	private Application app;
	private ServiceController<TracesService> controller;
	private TracesService service;

	@Before
	public void setUp() throws Exception {
		app = ExampleHost.app();
		AdServer.requests.clear();
		AdServer.interval = 3600000L;
	}

	@After
	public void tearDown() {
		if (TracesService.getInstanceOrNull() != null) {
			controller.destroy();
		}
	}

	private int start(Intent intent) {
		if (controller == null) {
			controller = Robolectric.buildService(TracesService.class, intent).create();
			service = controller.get();
		}
		return service.onStartCommand(intent, 0, 1);
	}

	/** Starts and waits until the three data are kept. */
	private void startAndFetch() throws Exception {
		assertEquals(Service.START_STICKY, start(KEEP));
		assertTrue(await(() -> service.mAdsManager.hasOfferData() && service.mAdsManager.hasConfigData()
				&& service.mAdsManager.hasDialogData()));
	}

	private boolean fetching(boolean offer, boolean config, boolean dialog) {
		return (service.mAdsOfferRequest != null) == offer && (service.mAdsConfigRequest != null) == config
				&& (service.mAdsDialogRequest != null) == dialog;
	}

	@Test
	public void keepStartFetchesKeepsAndSetsTheAlarm() throws Exception {
		startAndFetch();
		assertTrue(AdServer.requests.containsAll(java.util.Arrays.asList("/config?key=demo-key&init=1",
				"/dialog?key=demo-key&init=1", "/offer?key=demo-key&init=1")));
		assertTrue(service.mTracesPreferences.getOfferFetchTime() > 0 && service.mTracesPreferences.getConfigFetchTime() > 0
				&& service.mTracesPreferences.getDialogFetchTime() > 0);
		assertEquals(3600000L, service.mTracesPreferences.getConfigInterval(-1));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(TracesService.ACTION_KEEP_TRACES_SERVICE,
				shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getAction());
	}

	@Test
	public void initRefusedWithoutAppKeyOrPermission() throws Exception {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.remove("traces_appkey");
		assertEquals(Service.START_NOT_STICKY, start(KEEP));
		assertTrue(shadowOf(service).isStoppedBySelf());
		controller.destroy();
		controller = null;
		app = ExampleHost.app();
		shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		assertEquals(Service.START_NOT_STICKY, start(KEEP));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertTrue(AdServer.requests.isEmpty());
	}

	@Test
	public void fetchesOnlyWhenTheIntervalIsOver() throws Exception {
		AdServer.interval = 1;
		startAndFetch();
		start(KEEP);
		assertTrue(fetching(false, false, false));
		Thread.sleep(5);
		start(new Intent(KEEP).putExtra(TracesService.EXTRA_FETCH_DATA_NOW, true));
		assertTrue(fetching(true, true, true));
	}

	@Test
	public void broadcastsRefetchStaleData() throws Exception {
		startAndFetch();
		broadcast(Intent.ACTION_SCREEN_ON);
		assertTrue(got("/dialog?") && got("/config?"));
		assertFalse(AdServer.requests.contains("/offer?key=demo-key"));
		broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
		assertTrue(got("/offer?"));
	}

	/** Sends the broadcast with all the data stale, as the stub's requests start again. */
	private void broadcast(String action) {
		service.mTracesPreferences.setDialogFetchTime(0);
		service.mTracesPreferences.setOfferFetchTime(0);
		service.mTracesPreferences.setConfigFetchTime(0);
		AdServer.requests.clear();
		app.sendBroadcast(new Intent(action));
	}

	@Test
	public void destroyUnregistersAndStartsAgain() throws Exception {
		int receivers = shadowOf(app).getRegisteredReceivers().size();
		startAndFetch();
		controller.destroy();
		assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
		assertNull(TracesService.getAdsManagerOrNull());
		assertEquals(TracesService.ACTION_KEEP_TRACES_SERVICE, shadowOf(app).getNextStartedService().getAction());
	}

	/** Robolectric's DownloadManager keeps no media type: the device's answer for a finished apk. */
	@Implements(DownloadManager.class)
	public static class ApkDownloads extends ShadowDownloadManager {
		@Implementation
		protected String getMimeTypeForDownloadedFile(long id) {
			return "application/vnd.android.package-archive";
		}
	}

	@Test
	@Config(shadows = ApkDownloads.class)
	public void downloadReceiverOpensTheFileAndTheList() throws Exception {
		start(KEEP);
		DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/x.apk"));
		long id = downloads.enqueue(request);
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("content://downloads/all_downloads/" + id, open.getDataString());
		assertEquals("application/vnd.android.package-archive", open.getType());
		app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void staticCallsAndGetters() throws Exception {
		assertNull(TracesService.getInstanceOrNull());
		start(KEEP);
		assertSame(service, TracesService.getInstanceOrNull());
		assertSame(service.mAdsManager, TracesService.getAdsManagerOrNull());
		TracesService.startService(app, TracesService.ACTION_KEEP_TRACES_SERVICE);
		assertEquals(TracesService.ACTION_KEEP_TRACES_SERVICE, shadowOf(app).getNextStartedService().getAction());
		TracesService.stopService(app);
		assertEquals(TracesService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
