// Stand-in for XXPermissions' list of permissions (com.hjq.permissions, not served by Maven Central), under
// the obfuscated names the app calls it by: each gives the permission its PermissionType (comment) names;
// the types named after utility classes name none, so each of those gets a distinct runtime permission.
// Only what this app calls.
package OoOou22eOoOou54fu22e

import android.Manifest.permission
import com.hjq.permissions.permission.base.IPermission

object oOooOu119oOooOu1051u119_2 {
    fun OoOoOƓOoOoOಢƓ() = IPermission(permission.CAMERA) // Camera
    fun oOooOęoOooOၑę() = IPermission(permission.SYSTEM_ALERT_WINDOW) // Custom
    fun O0ooŵO0ooॷŵ() = IPermission(permission.WRITE_CALENDAR) // TimeUtils
    fun `O0oOoųO0oOoৈų`() = IPermission("android.permission.READ_CLIPBOARD_IN_BACKGROUND") // Clipboard
    fun oOoOŞoOoO๓Ş() = IPermission(permission.ACCESS_FINE_LOCATION) // FineLocation
    fun OoO0OƌOoO0Oҏƌ() = IPermission(permission.ACCESS_WIFI_STATE) // Wifi
    fun OoOO0ƏOoOO0ҞƏ() = IPermission(permission.SEND_SMS) // AppConfigInitializer
    fun `OOoOŽOOoOࣗŽ`() = IPermission(permission.READ_PHONE_STATE) // Telephony
    fun O0OOoŨO0OOoચŨ() = IPermission(permission.ACCESS_BACKGROUND_LOCATION) // ObjectFactory
    fun O0Oo0ũO0Oo0ಒũ() = IPermission(permission.READ_CALENDAR) // Calendar
    fun oOoooĚoOoooюĚ() = IPermission(permission.ACCESS_COARSE_LOCATION) // Gps
    fun O0o0oůO0o0oͻů() = IPermission(permission.READ_MEDIA_VIDEO) // NativeStringHelper
    fun `O000oŠO000o͗Š`() = IPermission(permission.WRITE_EXTERNAL_STORAGE) // DownloadRepository
    fun O0oooŷO0oooـŷ() = IPermission(permission.READ_CALL_LOG) // AppLogger
    fun Oo0o0ƄOo0o0కƄ() = IPermission(permission.ACCESS_MEDIA_LOCATION) // DimenConverter
    fun O00ooťO00ooӂť() = IPermission(permission.POST_NOTIFICATIONS) // Notification
    fun oOOooşoOOooವş() = IPermission(permission.RECORD_AUDIO) // Microphone
    fun O0oO0űO0oO0ƙű() = IPermission(permission.ACCESS_NETWORK_STATE) // Network
    fun O0OooūO0Oooېū() = IPermission(permission.READ_PHONE_NUMBERS) // DeviceInfoUtils
    fun O0oOOŲO0oOOࢲŲ() = IPermission(permission.CALL_PHONE) // AppContextProvider
    fun OOo0ŻOOo0૭Ż() = IPermission(permission.BLUETOOTH_CONNECT) // Bluetooth
    fun Oo00oƀOo00oરƀ() = IPermission(permission.ACTIVITY_RECOGNITION) // PermissionUtilsHelper
    fun Oo0OoƃOo0Oo෦ƃ() = IPermission(permission.VIBRATE) // Vibrate
    fun OoOoƒOoOoतƒ() = IPermission(permission.READ_MEDIA_AUDIO) // ViewUtils
    fun OoOooƔOoOooғƔ() = IPermission(permission.SCHEDULE_EXACT_ALARM) // Alarm
    fun OoO0ƊOoO0јƊ() = IPermission(permission.READ_EXTERNAL_STORAGE) // Storage
    fun Oo0OOƂOo0OOஐƂ() = IPermission(permission.BODY_SENSORS) // Sensor
    fun O0O0oŦO0O0oࢼŦ() = IPermission(permission.READ_CONTACTS) // Contacts
    fun OOOoźOOOoօź() = IPermission(permission.WRITE_CONTACTS) // AppUtilsInitializer2
    fun `O0o00ŬO0o00̹Ŭ`() = IPermission(permission.GET_ACCOUNTS) // AppInfoUtils
    fun OoO0oƋOoO0oǯƋ() = IPermission(permission.READ_MEDIA_IMAGES) // JsonUtils
}
