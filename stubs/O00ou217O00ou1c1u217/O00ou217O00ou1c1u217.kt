// Stand-in for the interceptor and the description that the app hands to XXPermissions' request builder
// (com.hjq.permissions, not served by Maven Central), under the obfuscated names the app calls them by.
// The app only builds them; the stand-in builder takes them and does nothing with them.
package O00ou217O00ou1c1u217

class O0Oo0u169O0Oo0uc92u169_2

class oOOoou15foOOooucb5u15f_2
