/*
 * Room DAO that stores country rows in bulk and reads one country by id or the full list sorted by
 * name; REPLACE means reloading the same ids overwrites the earlier rows.
 */
package com.dornevan.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.dornevan.android.db.model.Country

@Dao
interface CountryDAO {
    @Insert(onConflict = REPLACE)
    fun insert(countries: List<Country>)

    @Query("select * from countries where id= :id")
    fun getCountry(id: Long): Country
    @Query("select * from countries order by name")
    fun getCountryList(): List<Country>

}
