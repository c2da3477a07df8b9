/*
 * Maps an integer code to a fixed Ukrainian label of the form "verified <kind of property>", with
 * several codes sharing one label.
 */
package com.renvotix.dom.myadverts.util;

public class PlashkasHelper {
    /**
     * This is a pure lookup with no state. Any code not listed (including 0, negatives, and gaps
     * such as 1, 2, 4 or 30) falls to the apartment label instead of failing, so the result is
     * never null.
     */
    public static String getRealtyTypeForInspectedPlashka(int aplashkaCode) {
        switch (aplashkaCode) {
            case 3:
                return "Перевірена кімната";
            case 5:
            case 6:
                return "Перевірений будинок";
            case 7:
                return "Перевірена дача";
            case 11:
            case 12:
                return "Перевірений офіс";
            case 14:
                return "Перевірена торгова площа";
            case 15:
            case 16:
            case 21:
                return "Перевірене приміщення";
            case 17:
                return "Перевірений ресторан";
            case 18:
                return "Перевірений об’єкт";
            case 19:
                return "Перевірений готель";
            case 20:
                return "Перевірена бази відпочинку";
            case 22:
                return "Перевірений готовий бізнес";
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return "Перевірена ділянка";
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                return "Перевірений гараж";
            // For example, code 8 matches no case and returns this apartment label, just as an
            // unknown code would.
            default:
                return "Перевірена квартира";
        }
    }
}
