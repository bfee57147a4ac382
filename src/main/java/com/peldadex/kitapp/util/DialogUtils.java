/*
 * Builds and shows CustomDialog instances of two kinds. Text dialogs are configured through
 * CustomDialog.Builder with content, optional sub-content and left/right button labels, and send
 * clicks to one DialogInterface.OnClickListener. Choice sheets inflate a layout, wire each option
 * TextView to an integer callback on a chooser interface, and dismiss themselves after a tap.
 * Every method creates the dialog, attaches its listeners and then calls show(), and none returns
 * the dialog, so the caller cannot dismiss it later. Choice sheets enable outside-touch cancel,
 * which closes them without any callback, while the text dialogs disable it.
 */
package com.peldadex.kitapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.ui.dialog.CustomDialog;
import com.peldadex.kitapp.view.CameraDialogChooseInterface;
import com.peldadex.kitapp.view.DownPicDialogChooseInterface;
import com.peldadex.kitapp.view.LimitDialogChooseInterface;
import com.peldadex.kitapp.view.MoneyDialogChooseInterface;
import com.peldadex.kitapp.view.OrderDialogChooseInterface;
import com.peldadex.kitapp.view.ReportDialogChooseInterface;
import com.peldadex.kitapp.view.SexDialogChooseInterface;
import com.peldadex.kitapp.view.UnSaveDialogChooseInterface;

/**
 * Holds only static methods and no state; each call builds a fresh Builder and dialog from the
 * context it is given.
 */
public class DialogUtils {

    /**
     * Two-button dialog: content text, left and right labels, margin 40, and outside touches
     * ignored. One listener is given for both buttons.
     */
    public static void showStandardDialog(Context context, String content, String leftText,String rightText,
                                          DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLeftButtonText(leftText).setRightButtonText(rightText).
                setCanceledOnTouchOutside(false).setContent(content).setMargin(40).setButtonListener(onClickListener);
        builder.create().show();
    }

    /**
     * Same as the two-button overload, plus a sub-content text set on the builder; the margin
     * stays 40.
     */
    public static void showStandardDialog(Context context, String content,String subContent, String leftText,String rightText,
                                          DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLeftButtonText(leftText).setRightButtonText(rightText).
                setCanceledOnTouchOutside(false).setContent(content).setSubContent(subContent).setMargin(40).setButtonListener(onClickListener);
        builder.create().show();
    }


    /**
     * This overload is chosen when an int is in third place. contentSize sets the content text
     * size and no setMargin call is made, so the builder's default margin applies. A call with a
     * String in that place resolves to the sub-content overload instead.
     */
    public static void showStandardDialog(Context context, String content,int contentSize, String leftText,String rightText,
                                          DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLeftButtonText(leftText).setRightButtonText(rightText).
                setCanceledOnTouchOutside(false).setContent(content).setContentSize(contentSize).setButtonListener(onClickListener);
        builder.create().show();
    }

    /**
     * Single-button variant: only the right label is set, with no margin or size override.
     */
    public static void showStandardDialog(Context context, String content, String rightText,
                                          DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setRightButtonText(rightText).
                setCanceledOnTouchOutside(false).setContent(content).setButtonListener(onClickListener);
        builder.create().show();
    }

    /**
     * Sets the number and first subtitle through setContent2(number, subTitle1), then content size
     * 14. It then calls the second setContent2 overload with R.color.text_black and 12, sets
     * subTitle2 as sub-content at size 24, and uses margin 20. Both buttons share onClickListener.
     */
    public static void showLikeDialog(Context context, String number, String subTitle1,String subTitle2,String leftText,String rightText,
                                          DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLeftButtonText(leftText).setRightButtonText(rightText).
                setCanceledOnTouchOutside(false).setContent2(number,subTitle1).setContentSize(14)
                .setContent2(R.color.text_black,12).setSubContent(subTitle2).setSubContentSize(24)
                .setMargin(20).setButtonListener(onClickListener);
        builder.create().show();
    }


    /**
     * Two-button dialog like the first overload, but with the content size fixed at 15 and no
     * margin override.
     */
    public static void showAccurateStandardDialog(Context context, String content, String leftText,String rightText,
                                          DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLeftButtonText(leftText).setRightButtonText(rightText).
                setCanceledOnTouchOutside(false).setContent(content).setContentSize(15).setButtonListener(onClickListener);
        builder.create().show();
    }


    /**
     * Single-button dialog with outside touches ignored and back presses consumed by the key
     * listener below, so the right button is the way out that this code adds.
     */
    public static void showStandardDialogMaskSystemBack(Context context, String content, String rightText,
                                          DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setRightButtonText(rightText).
                setCanceledOnTouchOutside(false).setContent(content).setButtonListener(onClickListener);
        // The key listener goes on the created dialog rather than the builder, so create() and
        // show() are split here.
        CustomDialog customDialog=  builder.create();
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) { //设置返回键盘事件
                // Returning true marks the event handled. Back events with repeat count 0, both
                // the press and the release, are consumed, so the dialog's own back handling does
                // not run for them. Repeats of a held key (count 1, 2, ...) return false and pass
                // on.
                return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
            }
        });
        customDialog.show();
    }

    /**
     * Bottom sheet with two options: camera_type reports 0 and tv_system_camera reports 1 to
     * onCameraChoose, then the dialog is dismissed. camera_cancle and outside touches dismiss it
     * without a callback.
     */
    public static void showCameraDialog(Context context, CameraDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // Inflated with no parent, so the root element's layout_* attributes are not applied from
        // a parent; the lint warning for that is suppressed.
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_camera_choose, null);
        TextView tv_camera_type = personInfoView.findViewById(R.id.camera_type);
        TextView tv_system_type = personInfoView.findViewById(R.id.tv_system_camera);
        TextView tv_camera_cancle = personInfoView.findViewById(R.id.camera_cancle);
        // Passes Gravity.BOTTOM and margin 0 to the builder, unlike the 40 or 20 used by the text
        // dialogs.
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        // The dialog is created before the click listeners so that each anonymous listener can
        // capture it and dismiss it. show() comes last, once every listener is set.
        CustomDialog dialog = builder.create();
        tv_camera_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the chooser receives the choice while the
                // sheet is still open.
                chooseInterface.onCameraChoose(0);
                // dialog is a captured local assigned once from create(), so this check only
                // covers create() returning null.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_system_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onCameraChoose(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_camera_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * Four-row sheet: tv_man_type reports 0, tv_woman_type 1 and tv_secret_type 2 to onSexChoose.
     * tv_cancle and outside touches dismiss it without a callback.
     */
    public static void showSexDialog(Context context, SexDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_sex_choose, null);
        TextView tv_man_type = personInfoView.findViewById(R.id.tv_man_type);
        TextView tv_woman_type = personInfoView.findViewById(R.id.tv_woman_type);
        TextView tv_secret_type = personInfoView.findViewById(R.id.tv_secret_type);
        TextView tv_cancle = personInfoView.findViewById(R.id.tv_cancle);
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        CustomDialog dialog = builder.create();
        tv_man_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onSexChoose(0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_woman_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onSexChoose(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_secret_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onSexChoose(2);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Four-row sheet reporting 1 to 4 to onMoneyChoose, starting at 1 where the camera and sex
     * sheets start at 0. No cancel view is wired, so leaving without a choice gives no callback.
     */
    public static void showMoneyDialog(Context context, MoneyDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_money_choose, null);
        TextView tv_type1 = personInfoView.findViewById(R.id.tv_type1);
        TextView tv_type2 = personInfoView.findViewById(R.id.tv_type2);
        TextView tv_type3 = personInfoView.findViewById(R.id.tv_type3);
        TextView tv_type4 = personInfoView.findViewById(R.id.tv_type4);
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        CustomDialog dialog = builder.create();
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onMoneyChoose(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onMoneyChoose(2);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onMoneyChoose(3);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_type4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onMoneyChoose(4);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });



        dialog.show();
    }

    /**
     * Two-row sheet whose codes run in reverse: tv_type1 reports 1 and tv_type2 reports 0 to
     * onLimitChoose. No cancel view is wired.
     */
    public static void showLimitDialog(Context context, LimitDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_limit_choose, null);
        TextView tv_type1 = personInfoView.findViewById(R.id.tv_type1);
        TextView tv_type2 = personInfoView.findViewById(R.id.tv_type2);
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        CustomDialog dialog = builder.create();
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onLimitChoose(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second row maps to 0, not 2, so callers must test for 1 and 0 rather than
                // follow the numbering of the four-row sheets.
                chooseInterface.onLimitChoose(0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


    /**
     * Single-action sheet: tv_down_type reports 0 to onDownPicChoose, while tv_cancle and outside
     * touches only dismiss.
     */
    public static void showDownPicDialog(Context context, DownPicDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_downpic_choose, null);
        TextView tv_type1 = personInfoView.findViewById(R.id.tv_down_type);
        TextView tv_type2 = personInfoView.findViewById(R.id.tv_cancle);
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        CustomDialog dialog = builder.create();
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onDownPicChoose(0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same shape as the download sheet, with tv_unsave_type reporting 0 to onUnSaveChoose.
     * Cancelling gives no callback, so nothing in the caller is triggered by it.
     */
    public static void showUnSaveDialog(Context context, UnSaveDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_unsave_choose, null);
        TextView tv_type1 = personInfoView.findViewById(R.id.tv_unsave_type);
        TextView tv_type2 = personInfoView.findViewById(R.id.tv_cancle);
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        CustomDialog dialog = builder.create();
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onUnSaveChoose(0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same one-action shape: tv_report_type reports 0 to onReportChoose, and tv_cancle only
     * dismisses.
     */
    public static void showReprotDialog(Context context, ReportDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_report_choose, null);
        TextView tv_type1 = personInfoView.findViewById(R.id.tv_report_type);
        TextView tv_type2 = personInfoView.findViewById(R.id.tv_cancle);
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        CustomDialog dialog = builder.create();
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onReportChoose(0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Four-row sheet like the money sheet, reporting 1 to 4 to onOrderChoose with no cancel view
     * wired. The ids tv_type1 to tv_type4 repeat those of the money layout but are looked up in
     * layout_order_choose.
     */
    public static void showOrderDialog(Context context, OrderDialogChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        @SuppressLint("InflateParams") View personInfoView = LayoutInflater.from(context).inflate(R.layout.layout_order_choose, null);
        TextView tv_type1 = personInfoView.findViewById(R.id.tv_type1);
        TextView tv_type2 = personInfoView.findViewById(R.id.tv_type2);
        TextView tv_type3 = personInfoView.findViewById(R.id.tv_type3);
        TextView tv_type4 = personInfoView.findViewById(R.id.tv_type4);
        builder.setContentView(personInfoView).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).setMargin(0);

        CustomDialog dialog = builder.create();
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onOrderChoose(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onOrderChoose(2);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onOrderChoose(3);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_type4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInterface.onOrderChoose(4);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


        // Shown only after all four rows are wired, so every tap reaches a listener.
        dialog.show();
    }

}
