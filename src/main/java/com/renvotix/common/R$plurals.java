/*
 * Holds int IDs of quantity strings, which Android resolves together with a count into the form
 * that suits that number in the current locale.
 */
package com.renvotix.common;

public final class R$plurals {
    /**
     * Each ID must go to a quantity-string lookup along with a count, because a plain string
     * lookup works on another resource type and will not resolve it. Values run from 2131755010 to
     * 2131755044 in name order with gaps. For example, no field carries the numbers between
     * 2131755015 and 2131755024.
     */
    public static final int advert_published_hours_ago = 2131755010;
    public static final int ares_plurals_with_value = 2131755011;
    public static final int developer_apartments = 2131755012;
    public static final int developer_houses = 2131755013;
    public static final int developer_queue = 2131755014;
    public static final int developer_sections = 2131755015;
    public static final int new_proposal = 2131755024;
    public static final int newbuild_feedback_plurals = 2131755026;
    public static final int newbuild_people_plurals = 2131755027;
    public static final int newbuild_plans_plurals = 2131755028;
    public static final int plan_proposals_plurals = 2131755029;
    public static final int plurals_days_new = 2131755031;
    public static final int plurals_floors = 2131755033;
    public static final int proposals_plurals = 2131755041;
    public static final int rooms_plurals = 2131755043;
    public static final int rooms_plurals_with_value = 2131755044;
    public static final int sleeps_plurals_with_value = 2131755049;
}
