/*
 * Ids for plural resources, meant for quantity-aware lookup where the platform picks the
 * grammatical form from a count passed at lookup time.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$plurals {

        public static final int developer_apartments = 2131755012;

        public static final int developer_work_with_ria_days = 2131755016;

        public static final int developer_work_with_ria_month = 2131755017;

        public static final int developer_work_with_ria_year = 2131755018;

        public static final int newbuild_plans_plurals = 2131755028;

        public static final int rooms_plurals_with_value = 2131755044;
    }
