// Stand-in for XXPermissions' permission type (com.hjq.permissions, not served by Maven Central): one Android
// permission, equal by its name. Only what this app calls.
package com.hjq.permissions.permission.base

data class IPermission(val permissionName: String)
