/*
 * Room entity in table newbuild_plan that stores one plan as a single string column, keyed by an
 * integer planId.
 */
package com.renvotix.core_api.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "newbuild_plan")
data class NewbuildPlanData(@PrimaryKey @ColumnInfo(name = NewbuildPlanData.PLAN_ID) val planId: Int, @ColumnInfo(name = NewbuildPlanData.PLAN_OBJ) val planObj: String){
    companion object {
        /**
         * These are compile-time constants, so the ColumnInfo annotations above can name the
         * columns. plan_id is the primary key, so no two rows share one.
         */
        const val PLAN_ID = "plan_id"
        const val PLAN_OBJ = "plan_obj"

    }
}
