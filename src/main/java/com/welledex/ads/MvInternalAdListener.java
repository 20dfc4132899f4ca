package com.welledex.ads;

public interface MvInternalAdListener {
}
