/*
 * Gives four plurals resources fixed int identifiers, from 2131755008 to 2131755040.
 */
package com.renvotix.dom.myadverts;

public final class R$plurals {
    public static final int advert_plurals = 2131755008;
    public static final int plurals_floors = 2131755033;
    public static final int plurals_parking_place = 2131755039;
    public static final int plurals_rooms = 2131755040;
}
