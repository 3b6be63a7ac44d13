package com.dream.common.adn;

/**
 * Dialog contract covering the checked state, dismissal and one listener.
 */
public interface AdCallback {
    void setChecked(boolean z);
    void dismiss();
    void setListener(AdTypes.Listener listener);
}
