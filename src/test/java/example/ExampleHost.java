package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alex.traces.sdk.TracesService;
import com.welledex.ads.MvNativeAdBuild;
import com.welledex.appsalib.adsinterface.AdsManagerInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.AdServer;
import ujgxw.aq;

/**
 * An app that embeds the library, run in Robolectric against the stand-in ad server. Not a test, it
 * asserts nothing: mvn -B -q test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

	/** The app, with the meta-data and permissions that its manifest would give, pointed at the stub. */
	public static Application app() throws Exception {
		String server = AdServer.start();
		Application app = RuntimeEnvironment.getApplication();
		Bundle meta = new Bundle();
		meta.putString("welledex_server", server);
		meta.putString("welledex_product", "demo");
		meta.putString("welledex_license", "free");
		meta.putString("welledex_channel", "example");
		meta.putString("traces_server", server);
		meta.putString("traces_appkey", "demo-key");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		return app;
	}

	/** Waits up to 5 s for the condition, running the main looper meanwhile, and gives it. */
	public static boolean await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}

	/** Whether the stub gets, within 5 s, a request holding that text. */
	public static boolean got(String part) throws InterruptedException {
		return await(() -> AdServer.requests.stream().anyMatch(line -> line.contains(part)));
	}

	@Test
	public void run() throws Exception {
		Application app = app();
		AdsManagerInterface.nativeAdInit(app, true);
		AdsManagerInterface ads = AdsManagerInterface.getAdsManagerInterface(app);
		ads.asyncGetOffer(new MvNativeAdBuild(AdsManagerInterface.AD_TYPE_NATIVE, 3, 1));
		await(() -> ads.getAdsInfoMap().containsKey(AdsManagerInterface.AD_TYPE_NATIVE));
		for (aq offer : ads.getAdsInfoMap().get(AdsManagerInterface.AD_TYPE_NATIVE)) {
			System.out.println("offer: " + offer.getPackageName() + " \"" + offer.getTitle() + "\" " + offer.getUrl());
		}
		ads.adsClickNotification(AdsManagerInterface.AD_TYPE_NATIVE, "com.offer.t1006.n0");
		got("event=click");
		aq found = ads.getAppInfoOv("com.offer.t1006.n0", AdsManagerInterface.AD_TYPE_NATIVE);
		System.out.println("getAppInfoOv: " + found.getTitle());

		Robolectric.buildService(TracesService.class, new Intent(TracesService.ACTION_KEEP_TRACES_SERVICE)).create()
				.startCommand(0, 1);
		await(() -> TracesService.getAdsManagerOrNull().hasOfferData() && TracesService.getAdsManagerOrNull().hasConfigData()
				&& TracesService.getAdsManagerOrNull().hasDialogData());
		System.out.println("traces kept: " + app.getSharedPreferences("traces", 0).getAll());
		System.out.println("the stub got: " + AdServer.requests);
	}
}
