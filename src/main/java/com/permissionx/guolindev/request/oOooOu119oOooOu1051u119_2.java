// PermissionX's request-chain task (com.guolindev.permissionx 1.7.1, on the class path) under the obfuscated name
// that the notification step beside it (Oo0Oou183Oo0Ooude6u183_2) extends: the library's BaseTask, with its builder
// and its forward scope under the names the step calls. Java, because BaseTask is internal to the library's Kotlin
// module. The builder's members it calls are in PermissionBuilderNames.kt.
package com.permissionx.guolindev.request;

import java.util.List;

public abstract class oOooOu119oOooOu1051u119_2 extends BaseTask {

    public final PermissionBuilder oOooOęoOooOၑę;

    public oOooOu119oOooOu1051u119_2(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
        oOooOęoOooOၑę = permissionBuilder;
    }

    public ForwardScope oOoooĚoOoooюĚ() {
        return getForwardScope();
    }

    public abstract void oOooOęoOooOၑę(List<String> permissions);

    @Override
    public void requestAgain(List<String> permissions) {
        oOooOęoOooOၑę(permissions);
    }
}
