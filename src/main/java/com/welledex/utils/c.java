package com.welledex.utils;

public class c {
	public static boolean c = false;
}
