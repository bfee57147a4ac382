package com.peldadex.kitapp.view;

/**
 * Callback of DialogUtils.showMoneyDialog: the chosen currency, 1 to 4.
 */
public interface MoneyDialogChooseInterface {
    public void onMoneyChoose(int what);
}
