/*
 * Robolectric tests run the ads manager against the local AdServer. They check that init reads the
 * app meta-data set by ExampleHost.app, and that event reports and offer loads turn into HTTP
 * requests the server records. They also cover offer lookup, special types, package broadcasts,
 * auto start timing, the drawer delay, the utility getters and parceling. Requests finish off the
 * test thread, so got and await poll for up to 5 s while running the main looper.
 */
package com.welledex.appsalib.adsinterface;

import static example.ExampleHost.await;
import static example.ExampleHost.got;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.welledex.ads.MvNativeAdBuild;
import com.welledex.ads.MvOfferInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import example.ExampleHost;
import stubs.AdServer;
import ujgxw.RemoteSettings;
import ujgxw.k;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerInterfaceTest {
	private Application app;
	private AdsManagerInterface ads;

	@Before
	public void setUp() throws Exception {
		app = ExampleHost.app();
		// A new app for each test: the library's once-per-process state starts again.
		java.lang.reflect.Field hasInit = AdsManagerInterface.class.getDeclaredField("hasInit");
		hasInit.setAccessible(true);
		hasInit.set(null, false);
		// Clearing the static instance and the request log, which AdServer keeps for the whole
		// run, stops one test's offers or requests from satisfying another test's checks.
		AdsManagerInterface.instance = null;
		AdServer.requests.clear();
		AdsManagerInterface.nativeAdInit(app, true);
		ads = AdsManagerInterface.getAdsManagerInterface(app);
	}

	@Test
	public void nativeAdInitReadsSettingsAndLoadsRemoteSettingsOnce() throws Exception {
		assertEquals("demo", AdsPlugUtils.getProduct());
		assertEquals("free", AdsPlugUtils.getLicense());
		assertEquals("example", AdsPlugUtils.getChannel());
		assertTrue(com.welledex.utils.c.c);
		assertTrue(got("/settings?product=demo"));
		// AdServer answers /settings with {"auto_start":60}, so this waits until RemoteSettings
		// holds that same value.
		assertTrue(await(() -> RemoteSettings.getAutoStart() == AdServer.autoStart));
		// A second init, even with false, leaves the flag set by the first init unchanged.
		AdsManagerInterface.nativeAdInit(app, false);
		assertTrue(com.welledex.utils.c.c);
	}

	@Test
	public void eventReportsReachTheServer() throws Exception {
		ads.adsShowNotification(1002, "p.show");
		ads.adsShowNotification(1002, 4, "p.at");
		ads.adsClickNotification(1003, "p.click");
		ads.adsCloseNotification(1004, "p.close");
		// Only this check pins the full query order with product, channel and guid; the
		// two-argument form reports position 0.
		assertTrue(got("event=show&type=1002&position=0&package=p.show&product=demo&channel=example&guid="));
		assertTrue(got("event=show&type=1002&position=4&package=p.at"));
		assertTrue(got("event=click&type=1003&position=0&package=p.click"));
		assertTrue(got("event=close&type=1004&position=0&package=p.close"));
	}

	@Test
	public void asyncGetOfferFillsTheInfoMap() throws Exception {
		ads.asyncGetOffer(new MvNativeAdBuild(1006, 2, 5));
		assertTrue(await(() -> ads.getAdsInfoMap().containsKey(1006)));
		// This must be an exact match, GUID included, unlike got, which matches a substring.
		assertTrue(AdServer.requests.contains("/offers?type=1006&count=2&position=5&product=demo&channel=example&guid="
				+ AdsPlugUtils.getGUID(app)));
		// For count=2, AdServer builds n0 and n1 from the type, so index 1 is com.offer.t1006.n1.
		assertEquals("com.offer.t1006.n1", ads.getAdsInfoMap().get(1006).get(1).getPackageName());
	}

	@Test
	public void getAppInfoOvFindsOnlyAKnownPackageOfThatType() throws Exception {
		// Filling the map directly tests the lookup without any server round trip.
		ads.getAdsInfoMap().put(1006, new k(new JSONArray("[{\"package\":\"a.b\",\"title\":\"T\"}]")));
		assertEquals("T", ads.getAppInfoOv("a.b", 1006).getTitle());
		// The lookup yields null for an unknown package, and for a known package under another
		// type.
		assertNull(ads.getAppInfoOv("a.c", 1006));
		assertNull(ads.getAppInfoOv("a.b", 1001));
	}

	@Test
	public void specialOfferTypes() {
		for (int type : new int[] { 8000, 1014, 7000, 13800, 1999, 2001, 10261, 10267 }) {
			assertTrue(AdsManagerInterface.checkIsGetSpecialOffer(type));
		}
		// Each false type sits next to a true one: 2001/2002, 10261/10260 and 10267/10268.
		for (int type : new int[] { 2002, 10260, 10268, 1002 }) {
			assertFalse(AdsManagerInterface.checkIsGetSpecialOffer(type));
		}
	}

	@Test
	public void packageBroadcastReachesRegisteredListeners() {
		List<Intent> received = new ArrayList<Intent>();
		ads.regeisterBroadCast((context, intent) -> received.add(intent));
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.x")));
		// Robolectric delivers the broadcast only when the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, received.size());
		assertEquals("com.x", received.get(0).getData().getSchemeSpecificPart());
	}

	@Test
	public void autoStartLoadsAnOfferOnlyWhenDue() throws Exception {
		assertTrue(await(() -> RemoteSettings.getAutoStart() > 0));
		// Saving the time now means 1011 is not due, so no offer loads for it. Clearing the
		// preferences then makes 1001 due; it loads one offer at position 0 and stores a new start
		// time.
		com.welledex.utils.AdsPreferences.saveAutoStartTime(app);
		AdsManagerInterface.autoStartAdType(app, 1011, null);
		com.welledex.utils.AdsPreferences.get(app).edit().clear().commit();
		AdsManagerInterface.autoStartAdType(app, 1001, null);
		assertTrue(await(() -> ads.getAdsInfoMap().containsKey(1001)));
		assertTrue(got("/offers?type=1001&count=1&position=0"));
		assertFalse(ads.getAdsInfoMap().containsKey(1011));
		assertTrue(com.welledex.utils.AdsPreferences.getAutoStartTime(app) > 0);
	}

	@Test
	public void referrerAndActivityAreReported() throws Exception {
		ads.sendReferrerBroadcast(app, "com.ref");
		ads.onCurrentActivity("Main");
		assertTrue(got("event=referrer&type=0&position=0&package=com.ref"));
		assertTrue(got("event=activity"));
	}

	@Test
	public void showDrawerAdLoadsTheThreePositionsAfterTheDelay() throws Exception {
		AdsManagerInterface.showDrawerAd(app, new Handler(Looper.getMainLooper()), 2);
		// At 1900 ms nothing has loaded; the extra 100 ms reaches the 2000 ms mark, after which
		// positions 2001 to 2003 appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertFalse(ads.getAdsInfoMap().containsKey(2001));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(await(() -> ads.getAdsInfoMap().keySet().containsAll(java.util.Arrays.asList(2001, 2002, 2003))));
	}

	@Test
	public void plugUtilsGetters() {
		assertEquals(24, AdsPlugUtils.getSdkVer());
		// The GUID is 36 characters long and stays the same across calls.
		assertEquals(36, AdsPlugUtils.getGUID(app).length());
		assertEquals(AdsPlugUtils.getGUID(app), AdsPlugUtils.getGUID(app));
		assertEquals("en", AdsPlugUtils.getLang(app));
		assertFalse(AdsPlugUtils.isDeviceRooted(app));
	}

	@Test
	public void offerInfoThroughAParcel() throws Exception {
		MvOfferInfo offer = new MvOfferInfo(new JSONObject("{\"package\":\"p\",\"title\":\"t\",\"url\":\"u\"}"));
		Parcel parcel = Parcel.obtain();
		offer.writeToParcel(parcel, 0);
		// The read must start from the beginning of the data just written.
		parcel.setDataPosition(0);
		MvOfferInfo read = MvOfferInfo.CREATOR.createFromParcel(parcel);
		assertEquals("p t u", read.getPackageName() + " " + read.getTitle() + " " + read.getUrl());
	}
}
