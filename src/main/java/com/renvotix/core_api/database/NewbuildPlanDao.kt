/*
 * Caches plan objects by plan_id in newbuild_plan, in the same way NewbuildDao does for newbuild
 * objects.
 */
package com.renvotix.core_api.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvotix.core_api.dto.NewbuildPlanData

@Dao
interface NewbuildPlanDao {

    /**
     * IGNORE leaves an existing plan unchanged, so delete it with removeNewbuildPlanByIdFromDao
     * before inserting a newer version.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNewbuildPlan(newbuildPlanData: NewbuildPlanData)

    @Query("SELECT * FROM newbuild_plan")
    fun getAllNewbuildPlans(): List<NewbuildPlanData>

    @Query("SELECT COUNT(plan_id) FROM newbuild_plan")
    suspend fun getNewbuildPlanCount(): Int

    /**
     * Returns null when no plan has that id.
     */
    @Query("SELECT * FROM newbuild_plan WHERE plan_id == :planId")
    suspend fun getNewbuildPlanById(planId: Int): NewbuildPlanData?

    @Query("SELECT COUNT(plan_id) FROM newbuild_plan WHERE plan_id == :planId")
    fun checkIsNewbuildPlanInDao(planId: Int): Boolean

    @Query("DELETE FROM newbuild_plan WHERE plan_id == :planId")
    fun removeNewbuildPlanByIdFromDao(planId: Int)
}
