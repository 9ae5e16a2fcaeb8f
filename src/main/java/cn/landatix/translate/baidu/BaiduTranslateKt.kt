@file:JvmName("BaiduTranslateKt")

package cn.landatix.translate.baidu

/**
 * Default appId and securityKey for BaiduTranslate; both feed every request's sign.
 */
val BD_APP_ID = "YOUR_BAIDU_APP_ID"
val BD_SECURITY_KEY = "YOUR_BAIDU_SECURITY_KEY"
