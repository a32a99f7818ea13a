/*
 * Stores and queries notification-center messages through Room. Inserts replace any row that
 * clashes on the primary key or on the unique msgId index, so a message delivered again with the
 * same msgId overwrites the stored copy. List queries return the newest rows first by msgPubDate.
 * The read flag, stored as 0 or 1, drives the unread and red-dot counts, and old rows are pruned
 * by publish time.
 */
package com.tencent.southpole.common.model.notify

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Update and delete queries that return Int give the number of rows changed, so 0 means no row
 * matched, for example an unknown id passed to setReadState.
 */
@Dao
interface NotifyCenterMsgDao {

    /**
     * 在表中插入消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: NotifyCenterMsg)

    /**
     * 在表中插入消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(lst: List<NotifyCenterMsg>)


    /**
     * 获取消息表中的所有消息
     */
    @Query("select * from ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} order by msgPubDate desc ")
    fun getAllMsg(): List<NotifyCenterMsg>

    /**
     * 获取软件消息
     */
    @Query("select * from ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} where msgType == 9 order by msgPubDate desc ")
    fun getAppMsg(): List<NotifyCenterMsg>

    /**
     * 设置某条消息是否阅读
     */
    @Query("update ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} set msgIsRead = :isRead where id == :id")
    fun setReadState(id: Int, isRead: Boolean): Int

    /**
     * 设置全部阅读
     */
    @Query("update ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} set msgIsRead = 1")
    fun setAllReaded(): Int

    /**
     * 获取未读消息数
     */
    @Query("select count(*) from ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} where msgIsRead !=1")
    fun getUnreadNum(): Int

    /**
     * 获取未读消息中需要显示小红点的消息
     */
    @Query("select count(*) from ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} where msgIsRead !=1 and showRedDot=1")
    fun getShowRedNum(): Int

    /**
     * 删除时间早于指定时间的消息
     */
    @Query("delete from ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} where msgPubDate < :time")
    fun deleteInvalidMsg(time: Long): Int

    /**
     * 更新应用更新消息软件相关信息
     */
    @Query(
        "update ${DbConstConfig.TABLE_NOTIFY_CENTER_MSG} set appName = :appName, appDesc = :appDesc," +
                " pkgName = :pkgName, logoUrl = :logoUrl, apkUrl = :apkUrl, fileSize = :fileSize, versionName = :versionName," +
                "versionCode = :versionCode, apkMd5 = :apkMd5, betaSubStatus = :betaSubStatus, isBooking = :isBooking, " +
                "appId = :appId, rc = :rc, channelId = :channelId, apkId = :apkId, source = :source" +
                " where pkgName = :pkgName"
    )
    /**
     * Rows are matched by package name alone, so every stored message for that package, whatever
     * its msgType, gets the same app fields, and pkgName is written back unchanged. A null pkgName
     * matches no row, because SQL equality with NULL is never true. Nothing is returned, so
     * callers cannot tell how many rows changed.
     */
    fun updateAppInfo(
        appName: String?,
        appDesc: String?,
        pkgName: String?,
        logoUrl: String?,
        apkUrl: String?,
        fileSize: Long,
        versionName: String?,
        versionCode: Int,
        apkMd5: String?,
        betaSubStatus: Int,
        isBooking: Int,
        appId: Int,
        rc: String?,
        channelId: String?,
        apkId: String?,
        source: String?
    )
}
