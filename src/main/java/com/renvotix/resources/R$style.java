/*
 * Holds one compile-time integer identifier for a style resource.
 */
package com.renvotix.resources;

public final class R$style {
    public static final int DesignSystem_MaterialAlertDialog = 2131951923;
}
