/*
 * Declares the Room queries for the predownload table: each method maps to one SQL statement over
 * PreDownloadItem rows, looked up by package name, resource name, resource md5, status, subStatus
 * or notified flag. Inserts come in two conflict modes: the insert overloads skip rows that clash,
 * while insertDatas overwrites them. Deletes and updates by entity match rows on the id primary
 * key.
 */
package com.tencent.southpole.common.model.predownload.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PreDownloadDao {

    /**
     * A conflict can only come from an explicit id that already exists, and that row is then left
     * untouched; a null id always gets a new generated id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: PreDownloadItem)

    /**
     * Applies the same skip rule to each row in the list on its own, so the rows without a clash
     * are still written.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(datas: List<PreDownloadItem>)

    /**
     * Rows are found by id, so an item whose id is null or absent from the table changes nothing.
     */
    @Update
    fun update(item: PreDownloadItem)

    /**
     * Returns the count of rows actually removed, matched by id.
     */
    @Delete
    fun delete(vararg preDownloadItems: PreDownloadItem?): Int

    @Delete
    fun delete(item: PreDownloadItem?)

    @Query("delete from predownload where pkgName in (:name)")
    fun deleteAllByPackages(name: List<String?>?)

    @Query("delete from predownload where status = :status")
    fun deleteByState(status: Int)

    @Query("delete from predownload where status = :status and pkgName = :pkgname")
    fun deleteByPackageAndState(pkgname: String?, status: Int)

    @Query("delete from predownload where pkgName = :pkgname and resName = :resname")
    fun deleteByPackageAndRes(pkgname: String?, resname: String?)

    /**
     * Runs the query again on every read of the property, returning the whole table.
     */
    @get:Query("select * from predownload")
    val allPreDownloadInfo: List<PreDownloadItem>

    @Query("select * from predownload where status = :status and pkgName = :pkgname")
    fun getPreDownloadInfoByPackageAndState(pkgname: String?, status: Int): List<PreDownloadItem>

    @Query("select * from predownload where pkgName = :pkgname and resName = :resname")
    fun getAllPreDownloadInfoByPackageAndRes(
        pkgname: String?,
        resname: String?
    ): List<PreDownloadItem>

    @Query("select * from predownload where pkgName = :pkgname")
    fun getPreDownloadInfoForPackage(pkgname: String?): List<PreDownloadItem>

    /**
     * When several rows share this package and resource pair, Room returns only the first row; it
     * returns null when none match.
     */
    @Query("select * from predownload where pkgName = :pkgname and resName = :resname")
    fun getPreDownloadInfoByPackageAndResName(pkgname: String?, resname: String?): PreDownloadItem?

    @Query("select * from predownload where resName = :resname")
    fun getPreDownloadInfoByFileName(resname: String?): List<PreDownloadItem>

    @Query("select * from predownload where resMd5 = :resmd5 and status = :status")
    fun getPreDownloadInfoByFileMd5AndState(resmd5: String?, status: Int): List<PreDownloadItem>

    @Query("select * from predownload where resName = :resname and status = :status")
    fun getPreDownloadInfoByFileNameAndState(
        resname: String?,
        status: Int
    ): List<PreDownloadItem>

    @Query("select * from predownload where resName = :resname and resMd5 = :resmd5 and status = :status")
    fun getPreDownloadInfoByFileInfoAndState(
        resname: String?,
        resmd5: String?,
        status: Int
    ): List<PreDownloadItem>

    /**
     * Matches a row if either its status or its subStatus equals the given value, but only inside
     * this package.
     */
    @Query("select * from predownload where pkgName = :pkgname and (status = :status or subStatus = :subStatus)")
    fun getPreDownloadInfoByStates(
        pkgname: String?,
        status: Int,
        subStatus: Int
    ): List<PreDownloadItem>

    /**
     * With three arguments, Kotlin picks the overload above, because it prefers a call that uses
     * no default values, so this filter runs only when notified is passed.
     */
    @Query("select * from predownload where pkgName = :pkgname and (status = :status or subStatus = :subStatus) and notified = :notified")
    fun getPreDownloadInfoByStates(
        pkgname: String?,
        status: Int,
        subStatus: Int,
        notified: Int = 1,
    ): List<PreDownloadItem>

    /**
     * Unlike insert, a row with an existing id is deleted and written again with the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDatas(datas: List<PreDownloadItem>)

    /**
     * Only rows of this package whose status is exactly 2 get the new endTime.
     */
    @Query("update predownload set endTime = :current where pkgName = :packageName and status = 2")
    fun updateTime(packageName: String, current: Long)


}
