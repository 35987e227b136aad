package com.brameNia.android.utils;

import java.util.Random;

public class Utils {

  private static final Random random = new Random();

  /**
   * True with the given probability, to simulate a call that sometimes fails.
   */
  public static boolean randomSuccess(double probability) {
    return random.nextDouble() < probability;
  }
}
