/*
 * Login-result callback whose only method has an empty default body, so implementers override it
 * only when needed.
 */
package com.tencent.southpole.common.model.repositories

/**
 * 登录结果回调
 */
interface LoginStatusCallback {
    fun onLoginStatus(success: Boolean) {}
}
