package com.vungle.publisher;

/** Stand-in for the Vungle SDK's ad orientation. */
public enum Orientation { autoRotate }
