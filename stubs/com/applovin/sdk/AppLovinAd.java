package com.applovin.sdk;

/**
 * Stand-in for an AppLovin ad, handed to its listeners.
 */
public interface AppLovinAd {
}
