/*
 * Lists the sort orders as enum constants, each carrying its raw string, and maps strings back
 * through safeValueOf.
 */
package com.renvotix.core.domApi.type;

import org.jetbrains.annotations.NotNull;

public enum Sorting {
  DEFAULT("DEFAULT"),

  MIN_PRICE_FIRST("MIN_PRICE_FIRST"),

  MAX_PRICE_FIRST("MAX_PRICE_FIRST"),

  NEWEST_FIRST("NEWEST_FIRST"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final @NotNull String rawValue;

  Sorting(@NotNull String rawValue) {
    this.rawValue = rawValue;
  }

  public @NotNull String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in order; any string that matches no raw value maps to $UNKNOWN instead of
   * throwing.
   */
  public static @NotNull Sorting safeValueOf(@NotNull String rawValue) {
    for (Sorting enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
