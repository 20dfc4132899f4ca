/*
 * Exposes SDK identity values and device details as static getters that a host or plugin loader
 * can call. The string and int constants are keys and codes for selecting a proxy type and a
 * plugin load mode.
 */
package com.welledex.appsalib.adsinterface;

import android.content.Context;

import com.welledex.utils.i;

import ujgxw.AdsSettings;
import ujgxw.Guid;

public class AdsPlugUtils {
	
	public static final String PROXY_TYPE = "proxy_type";  
	
	public static final int PROXY_TYPE_INNER = 1000;
	public static final int PROXY_TYPE_PLUG = 2000;
	
	public static final int PROXY_FOR_UPDATE = 2001;
	
	
	public static final int PLUG_LOAD_APK = 3000;
	public static final int PLUG_LOAD_CLASS = 3001;
	public static final String PLUG_LOAD_TYPE = "plug_load_type";
	public static final String PLUG_LOAD_PACKAGE_NAME = "plug_load_package";
	public static final String PLUG_LOAD_CLASS_NAME = "plug_load_class_name";
	
	
	
	/**
	 * SDK version
	 */
	public static int getSdkVer() {
		// The version is parsed from a string constant on each call and always yields 24.
		return Integer.valueOf("24");
	}
	
	/**
	 * product 
	 */
	public static String getProduct() {
		// Product, license and channel are read from AdsSettings at call time, so they reflect
		// whatever its static fields hold at that moment.
		String product = AdsSettings.product;
		return product;
	}
	
	/**
	 * license
	 */
	public static String getLicense() {
		String license = AdsSettings.license;
		return license;
	}
	
	/**
	 * channel
	 */
	public static String getChannel() {
		String channel = AdsSettings.channel;
		return channel;
	}
	
	/**
	 * guid
	 */
	public static String getGUID(Context cont) {
		String guid = Guid.get(cont);
		return guid;
	}
	
	/**
	 * rooted
	 */
	public static boolean isDeviceRooted(Context cont) {
		return i.b(cont);
	}
	
	/**
	 * lang
	 */
	public static String getLang(Context cont) {
		return com.welledex.utils.e.b(cont);
	}
}
