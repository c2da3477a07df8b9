/*
 * Checks that OwnerData comes back equal after writeToParcel and CREATOR under Robolectric's
 * Parcel. One case has phones, nested rate details and a rate; the other leaves both nullable
 * values null.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OwnerDataParcelTest {

    private fun owner(phones: List<Phone>?, rate: Rate?) = OwnerData(
        7, "Seller", null, "2020-01-01", "5 years", true, false, phones, false, 2, true, 60,
        "owner", "1", 3, listOf(RateDetails("speed", "Швидкість", "Скорость", 5.0f, 4.5f)), rate, 4.2f, 0
    )

    private fun roundTrip(data: OwnerData): OwnerData {
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Rewinding to 0 makes the read start where the write began, and the parcel is recycled
        // only after the copy is built.
        parcel.setDataPosition(0)
        return OwnerData.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun sellerWithPhonesAndRateSurvivesTheParcel() {
        val data = owner(
            listOf(Phone("+380501112233", "9:00", "18:00", "Anna", null, true), Phone("+380671234567", null, null, null, "0671234567", false)),
            Rate("Good", "Добре", "Хорошо", 4.0f, 5.0f)
        )
        assertEquals(data, roundTrip(data))
    }

    @Test
    fun nullPhonesAndRateStayNull() {
        val data = owner(null, null)
        assertEquals(data, roundTrip(data))
    }
}
