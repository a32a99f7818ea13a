/*
 * Three lock-screen control calls that the floating activity makes on the service.
 */
package com.tencent.southpole.appstore.service

/**
 * Local binder contract of LockFloatService, used by the lock-screen floating activity.
 */
interface ILockFloatService {
    fun lockScreen()
    fun unLockScreen()
    fun clearActivityState()
}
