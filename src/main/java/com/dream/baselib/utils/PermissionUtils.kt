/*
 * Converts between the 31 PermissionType objects and IPermission values, and runs permission
 * requests through one call chain that starts from a Context. toIPermission pairs each type with
 * an IPermission from oOooOu119oOooOu1051u119_2, and toPermissionType maps back using the same 31
 * pairings. Both request methods turn the granted IPermission list back into types before calling
 * onAgree. The reverse lookup checks permissionCache first; it is the only mutable state here and
 * is shared by every caller of this object. Adding a type means adding a branch to both when
 * expressions.
 */
package com.dream.baselib.utils

import android.content.Context
import com.hjq.permissions.permission.base.IPermission
import OoOou22eOoOou54fu22e.oOooOu119oOooOu1051u119_2

/**
 * 权限工具类
 */
object PermissionUtils {
    const val TAG = "PermissionUtils"
    /**
     * Computed in Long arithmetic: 24 × 60 × 60 × 1000 = 86,400,000 milliseconds in one day.
     */
    const val ONE_DAY_MILLIS: Long = 24L * 60 * 60 * 1000

    // 权限类型密封类
    sealed class PermissionType {
        /**
         * Each subtype is a singleton object, so types compare by identity and work as map keys or
         * when branches without any equals override. All 31 are paired with an IPermission in both
         * conversion functions below.
         */
        object Storage             : PermissionType()
        object JsonUtils           : PermissionType()
        object NativeStringHelper  : PermissionType()
        object Clipboard           : PermissionType()
        object Network             : PermissionType()
        object Bluetooth           : PermissionType()
        object Telephony           : PermissionType()
        object Wifi                : PermissionType()
        object ViewUtils           : PermissionType()
        object PermissionUtilsHelper : PermissionType()
        object Notification        : PermissionType()
        object Gps                 : PermissionType()
        object Custom              : PermissionType()
        object ObjectFactory       : PermissionType()
        object DownloadRepository  : PermissionType()
        object Calendar            : PermissionType()
        object Contacts            : PermissionType()
        object FineLocation        : PermissionType()
        object Alarm               : PermissionType()
        object Camera              : PermissionType()
        object Microphone          : PermissionType()
        object Sensor              : PermissionType()
        object Vibrate             : PermissionType()
        object DimenConverter      : PermissionType()
        object AppInfoUtils        : PermissionType()
        object DeviceInfoUtils     : PermissionType()
        object TimeUtils           : PermissionType()
        object AppUtilsInitializer2  : PermissionType()
        object AppContextProvider    : PermissionType()
        object AppLogger             : PermissionType()
        object AppConfigInitializer  : PermissionType()
    }

    // IPermission -> PermissionType 映射缓存
    @JvmField
    val permissionCache = mutableMapOf<IPermission, PermissionType>()

    /**
     * 将IPermission转换为PermissionType（带缓存）
     */
    fun IPermission.toPermissionType(): PermissionType? {
        //如果缓存中存在，则直接返回，否则返回对应类型
        permissionCache[this]?.let { return it }
        // Reached only when permissionCache has no entry for this. Branches are tried top to
        // bottom, and each compares this with the value returned by a fresh call using equals. A
        // match therefore depends on that value comparing equal to the IPermission being
        // converted. An IPermission that matches no branch yields null, and both request methods
        // drop it through mapNotNull.
        return when (this) {
            // Branch order matters only if two calls return equal values; in that case the branch
            // listed first wins.
            oOooOu119oOooOu1051u119_2.OoOoOƓOoOoOಢƓ() -> PermissionType.Camera
            oOooOu119oOooOu1051u119_2.oOooOęoOooOၑę() -> PermissionType.Custom
            oOooOu119oOooOu1051u119_2.O0ooŵO0ooॷŵ() -> PermissionType.TimeUtils
            oOooOu119oOooOu1051u119_2.`O0oOoųO0oOoৈų`() -> PermissionType.Clipboard
            oOooOu119oOooOu1051u119_2.oOoOŞoOoO๓Ş() -> PermissionType.FineLocation
            oOooOu119oOooOu1051u119_2.OoO0OƌOoO0Oҏƌ() -> PermissionType.Wifi
            oOooOu119oOooOu1051u119_2.OoOO0ƏOoOO0ҞƏ() -> PermissionType.AppConfigInitializer
            oOooOu119oOooOu1051u119_2.`OOoOŽOOoOࣗŽ`() -> PermissionType.Telephony
            oOooOu119oOooOu1051u119_2.O0OOoŨO0OOoચŨ() -> PermissionType.ObjectFactory
            oOooOu119oOooOu1051u119_2.O0Oo0ũO0Oo0ಒũ() -> PermissionType.Calendar
            oOooOu119oOooOu1051u119_2.oOoooĚoOoooюĚ() -> PermissionType.Gps
            oOooOu119oOooOu1051u119_2.O0o0oůO0o0oͻů() -> PermissionType.NativeStringHelper
            oOooOu119oOooOu1051u119_2.`O000oŠO000o͗Š`() -> PermissionType.DownloadRepository
            oOooOu119oOooOu1051u119_2.O0oooŷO0oooـŷ() -> PermissionType.AppLogger
            oOooOu119oOooOu1051u119_2.Oo0o0ƄOo0o0కƄ() -> PermissionType.DimenConverter
            oOooOu119oOooOu1051u119_2.O00ooťO00ooӂť() -> PermissionType.Notification
            oOooOu119oOooOu1051u119_2.oOOooşoOOooವş() -> PermissionType.Microphone
            oOooOu119oOooOu1051u119_2.O0oO0űO0oO0ƙű() -> PermissionType.Network
            oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū() -> PermissionType.DeviceInfoUtils
            oOooOu119oOooOu1051u119_2.O0oOOŲO0oOOࢲŲ() -> PermissionType.AppContextProvider
            oOooOu119oOooOu1051u119_2.OOo0ŻOOo0૭Ż() -> PermissionType.Bluetooth
            oOooOu119oOooOu1051u119_2.Oo00oƀOo00oરƀ() -> PermissionType.PermissionUtilsHelper
            oOooOu119oOooOu1051u119_2.Oo0OoƃOo0Oo෦ƃ() -> PermissionType.Vibrate
            oOooOu119oOooOu1051u119_2.OoOoƒOoOoतƒ() -> PermissionType.ViewUtils
            oOooOu119oOooOu1051u119_2.OoOooƔOoOooғƔ() -> PermissionType.Alarm
            oOooOu119oOooOu1051u119_2.OoO0ƊOoO0јƊ() -> PermissionType.Storage
            oOooOu119oOooOu1051u119_2.Oo0OOƂOo0OOஐƂ() -> PermissionType.Sensor
            oOooOu119oOooOu1051u119_2.O0O0oŦO0O0oࢼŦ() -> PermissionType.Contacts
            oOooOu119oOooOu1051u119_2.OOOoźOOOoօź() -> PermissionType.AppUtilsInitializer2
            oOooOu119oOooOu1051u119_2.`O0o00ŬO0o00̹Ŭ`() -> PermissionType.AppInfoUtils
            oOooOu119oOooOu1051u119_2.OoO0oƋOoO0oǯƋ() -> PermissionType.JsonUtils
            else -> null
        }
    }

    // 请求指定的权限列表，并将授予结果转换为权限类型列表回调
    fun requestPermissionList(
        context: Context,
        permissionList: List<IPermission>,
        onAgree: (List<PermissionType>, Boolean) -> Unit
    ) {
        // This is the same chain as requestPermissions, except the caller passes IPermission
        // values directly, so permissions with no PermissionType pairing can be requested. Such
        // permissions are then missing from the list given to onAgree, while allGranted is still
        // forwarded unchanged, so the list can be shorter than what was granted.
        ooooou210oooooue87u210.O0OOou168O0OOoua9au168_2.O0oooŷO0oooـŷ(context)
            .`O0oOoųO0oOoৈų`(permissionList).`O0o00ŬO0o00̹Ŭ`(O00ou217O00ou1c1u217.O0Oo0u169O0Oo0uc92u169_2())
            .oOoOŞoOoO๓Ş(O00ou217O00ou1c1u217.oOOoou15foOOooucb5u15f_2())
            .O0oo0ŴO0oo0ဉŴ { grantedList, allGranted ->
                onAgree(grantedList.mapNotNull { it.toPermissionType() }, allGranted)
            }
    }

    /**
     * 将权限类型列表转换为IPermission列表
     */
    fun toIPermissionList(permissionTypes: List<PermissionType>): List<IPermission> {
        // Keeps the input order and any duplicates; an empty input gives an empty list.
        return permissionTypes.map { permissionType -> permissionType.toIPermission() }
    }

    /**
     * 将权限类型转换为IPermission实例
     */
    fun PermissionType.toIPermission(): IPermission {
        // There is no else branch, because a when over the sealed class is exhaustive. A new
        // PermissionType subtype therefore fails to compile here until it is mapped, whereas
        // toPermissionType would quietly return null for it.
        return when (this) {
            is PermissionType.Storage              -> oOooOu119oOooOu1051u119_2.OoO0ƊOoO0јƊ()
            is PermissionType.JsonUtils            -> oOooOu119oOooOu1051u119_2.OoO0oƋOoO0oǯƋ()
            is PermissionType.NativeStringHelper   -> oOooOu119oOooOu1051u119_2.O0o0oůO0o0oͻů()
            is PermissionType.Clipboard            -> oOooOu119oOooOu1051u119_2.`O0oOoųO0oOoৈų`()
            is PermissionType.Network              -> oOooOu119oOooOu1051u119_2.O0oO0űO0oO0ƙű()
            is PermissionType.Bluetooth            -> oOooOu119oOooOu1051u119_2.OOo0ŻOOo0૭Ż()
            is PermissionType.Telephony            -> oOooOu119oOooOu1051u119_2.`OOoOŽOOoOࣗŽ`()
            is PermissionType.Wifi                 -> oOooOu119oOooOu1051u119_2.OoO0OƌOoO0Oҏƌ()
            is PermissionType.ViewUtils            -> oOooOu119oOooOu1051u119_2.OoOoƒOoOoतƒ()
            is PermissionType.PermissionUtilsHelper -> oOooOu119oOooOu1051u119_2.Oo00oƀOo00oરƀ()
            is PermissionType.Notification         -> oOooOu119oOooOu1051u119_2.O00ooťO00ooӂť()
            is PermissionType.Gps                  -> oOooOu119oOooOu1051u119_2.oOoooĚoOoooюĚ()
            is PermissionType.Custom               -> oOooOu119oOooOu1051u119_2.oOooOęoOooOၑę()
            is PermissionType.ObjectFactory        -> oOooOu119oOooOu1051u119_2.O0OOoŨO0OOoચŨ()
            is PermissionType.DownloadRepository   -> oOooOu119oOooOu1051u119_2.`O000oŠO000o͗Š`()
            is PermissionType.Calendar             -> oOooOu119oOooOu1051u119_2.O0Oo0ũO0Oo0ಒũ()
            is PermissionType.Contacts             -> oOooOu119oOooOu1051u119_2.O0O0oŦO0O0oࢼŦ()
            is PermissionType.FineLocation         -> oOooOu119oOooOu1051u119_2.oOoOŞoOoO๓Ş()
            is PermissionType.Alarm                -> oOooOu119oOooOu1051u119_2.OoOooƔOoOooғƔ()
            is PermissionType.Camera               -> oOooOu119oOooOu1051u119_2.OoOoOƓOoOoOಢƓ()
            is PermissionType.Microphone           -> oOooOu119oOooOu1051u119_2.oOOooşoOOooವş()
            is PermissionType.Sensor               -> oOooOu119oOooOu1051u119_2.Oo0OOƂOo0OOஐƂ()
            is PermissionType.Vibrate              -> oOooOu119oOooOu1051u119_2.Oo0OoƃOo0Oo෦ƃ()
            is PermissionType.DimenConverter       -> oOooOu119oOooOu1051u119_2.Oo0o0ƄOo0o0కƄ()
            is PermissionType.AppInfoUtils         -> oOooOu119oOooOu1051u119_2.`O0o00ŬO0o00̹Ŭ`()
            is PermissionType.DeviceInfoUtils      -> oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū()
            is PermissionType.TimeUtils            -> oOooOu119oOooOu1051u119_2.O0ooŵO0ooॷŵ()
            is PermissionType.AppUtilsInitializer2 -> oOooOu119oOooOu1051u119_2.OOOoźOOOoօź()
            is PermissionType.AppContextProvider   -> oOooOu119oOooOu1051u119_2.O0oOOŲO0oOOࢲŲ()
            is PermissionType.AppLogger            -> oOooOu119oOooOu1051u119_2.O0oooŷO0oooـŷ()
            is PermissionType.AppConfigInitializer -> oOooOu119oOooOu1051u119_2.OoOO0ƏOoOO0ҞƏ()
        }
    }

    /**
     * Converts the types to IPermission, runs the request chain, then maps the granted results
     * back. A type survives the round trip only if its IPermission compares equal to the one built
     * in toPermissionType, for example Camera → OoOoOƓOoOoOಢƓ() → Camera.
     */
    fun requestPermissions(
        context: Context,
        types: List<PermissionType>,
        onAgree: (List<PermissionType>, Boolean) -> Unit
    ) {
        // 将 PermissionType 转换为 IPermission
        val permissionList = toIPermissionList(types)
        // The closure receives the granted IPermission list and an all-granted flag. The flag is
        // passed to onAgree as is, while the list is narrowed to entries that have a
        // PermissionType, so callers should not infer full success from the list length.
        ooooou210oooooue87u210.O0OOou168O0OOoua9au168_2.O0oooŷO0oooـŷ(context)
            .`O0oOoųO0oOoৈų`(permissionList)
            .`O0o00ŬO0o00̹Ŭ`(O00ou217O00ou1c1u217.O0Oo0u169O0Oo0uc92u169_2())
            .oOoOŞoOoO๓Ş(O00ou217O00ou1c1u217.oOOoou15foOOooucb5u15f_2())
            .O0oo0ŴO0oo0ဉŴ { grantedList, allGranted ->
                // 将结果转换回 PermissionType 列表
                onAgree(grantedList.mapNotNull { it.toPermissionType() }, allGranted)
            }
    }

    /**
     * Equivalent to requestPermissions(context, listOf(PermissionType.Gps,
     * PermissionType.FineLocation)), since these are the two IPermission values those types map
     * to. Granted results come back as Gps and FineLocation.
     */
    fun requestLocationPermissions(context: Context, onAgree: (List<PermissionType>, Boolean) -> Unit) {
        // The order here is Gps first, then FineLocation, and it is kept in the list passed to the
        // request chain.
        val permissionList = listOf(oOooOu119oOooOu1051u119_2.oOoooĚoOoooюĚ(), oOooOu119oOooOu1051u119_2.oOoOŞoOoO๓Ş())
        requestPermissionList(context, permissionList, onAgree)
    }
}
