package com.facebook.ads;

/**
 * Stand-in for Audience Network's ad, handed to its listeners.
 */
public interface Ad {
}
