// Stand-in for the resource class of XXPermissions (com.hjq.permissions, not served by Maven Central): the
// names PermissionCenterDialog reads, given the app's resources for them, as a merged build's library R does.
// Its layout name is one the app's own R gives another screen, so this R is written out, not copied from the app's.
package com.hjq.permissions;

public final class R {
    public static final class layout {
        public static final int oOooOęoOooOၑę = com.nornevio.zlwnllhl.R.layout.permission_center_dialog;
    }

    public static final class id {
        public static final int oOOooşoOOooವş = com.nornevio.zlwnllhl.R.id.oOOooşoOOooವş;
        public static final int oOoOŞoOoO๓Ş = com.nornevio.zlwnllhl.R.id.oOoOŞoOoO๓Ş;
        public static final int oOooOęoOooOၑę = com.nornevio.zlwnllhl.R.id.oOooOęoOooOၑę;
        public static final int oOoooĚoOoooюĚ = com.nornevio.zlwnllhl.R.id.oOoooĚoOoooюĚ;
    }

    public static final class string {
        public static final int O0OooūO0Oooېū = com.nornevio.zlwnllhl.R.string.O0OooūO0Oooېū;
    }
}
