/*
 * Holds three separate code families as constants: EC_ service error codes, HTTP_STAT_ response
 * codes and RC_ status codes. Values repeat across families, so 200 is both
 * EC_ALREADY_BOOKING_GAME and HTTP_STAT_OK, and 0 is both EC_OK and RC_OK. A code must be compared
 * only with constants of the family it belongs to.
 */
package com.tencent.southpole.common.model.vo.protocol

/**
 * 错误码定义
 */
object SPErrorCode {
  /**
   * EC_ codes are non-negative and grouped by hundreds: 1 to 3 general, 100s package and comment,
   * 200s game booking, 300 sync type. RC_ codes are negative except RC_OK.
   */
  const val EC_OK = 0
  /** 版本号不一致 */
  const val EC_VERSION_CODE_NOT_EQUAL = 1
  /** 无效Imei */
  const val EC_INVALID_IMEI = 2
  /** 请求外部服务错误 */
  const val EC_EXTERNAL_SERVICE_ERROR = 3
  /** 找不到包名 */
  const val EC_NOT_FOUND_PKGNAME = 100
  /** 评论敏感词 */
  const val EC_INVALID_COMMENT_SENSITIVE = 101
  /** 已预约 */
  const val EC_ALREADY_BOOKING_GAME = 200
  /** 未预约 */
  const val EC_NOT_BOOKING = 201
  /** 游戏未找到 */
  const val EC_NOT_FOUND_BOOKING_GAME = 202
  /** 未支持的游戏预约 */
  const val EC_NOT_BOOKING_GAME = 203
  /** 无效的同步类型 */
  const val EC_INVALID_SYNC_TYPE = 300

  /** 响应码 */
  const val HTTP_STAT_OK = 200
  const val HTTP_STAT_BAD_REQUEST = 400
  const val HTTP_STAT_FORBIDDEN = 403
  const val HTTP_STAT_NOTFOUND = 404
  const val HTTP_STAT_INTERNAL_SERVER_ERROR = 500

  /**
   * 状态码定义
   * 成功
   */
  const val RC_OK = 0
  /** 错误的url */
  const val RC_INVALID_URL = -2
  /** 服务器内部错误 */
  const val RC_SERVER_FAIL = -1
  /** 无效的版本 */
  const val RC_INVALID_VERSION = -3
  /** 无效的cmd */
  const val RC_INVALID_CMD = -4
  /** 无效的参数 */
  const val RC_INVALID_PARAMS = -5
  /** 未授权 */
  const val RC_UNAUTHORIZED = -6
  /** 未登录 */
  const val RC_NOT_LOGIN = -7
  /** 请求包解析失败 */
  const val RC_REQUEST_DECODE_ERROR = -8
  /** 应答包打包失败 */
  const val RC_RESPONSE_ENCODE_ERROR = -9
  /** 超时 */
  const val RC_TIMEOUT = -10
  /** 无效的设备 */
  const val RC_INVALID_DEVICE = -11
  /** 无效的accessToken */
  const val RC_INVALID_ACCESS_TOKEN = -12
}
