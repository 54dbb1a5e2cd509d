/*
 * Room DAO that stores language rows in bulk and reads one language by id or the full list sorted
 * by name; REPLACE means reloading the same ids overwrites the earlier rows.
 */
package com.dornevan.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.dornevan.android.db.model.Language

@Dao
interface LanguageDAO {

    @Insert(onConflict = REPLACE)
    fun insert(languages: List<Language>)

    @Query("select * from languages where id= :id")
    fun getLanguage(id: Long): Language
    @Query("select * from languages order by name")
    fun getLanguageList(): List<Language>

}
