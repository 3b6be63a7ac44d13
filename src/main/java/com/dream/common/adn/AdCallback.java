package com.dream.common.adn;

/**
 * What a shown ad reports to its caller: setChecked with the outcome (a splash shown or failed, a
 * rewarded video's reward valid or not), dismiss when no ad is shown, and setListener with how a
 * splash was closed.
 */
public interface AdCallback {
    void setChecked(boolean checked);
    void dismiss();
    void setListener(AdTypes.CloseType closeType);
}
