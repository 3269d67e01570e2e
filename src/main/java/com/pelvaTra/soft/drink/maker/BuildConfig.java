package com.pelvaTra.soft.drink.maker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
