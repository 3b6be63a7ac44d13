// Stand-in for Umeng's OAID callback (com.umeng.commonsdk, not served by Maven Central).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
