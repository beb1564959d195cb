package com.velbenia.zzcs.aligames;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
