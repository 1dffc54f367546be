/*
 * A message dialog. Its setters only store the texts, and onCreate applies them, together with the
 * button layout chosen by the type, when the dialog is first shown. Button clicks go to an
 * OnDialogListener: the right button reports cancel, while the left button and the single confirm
 * button both report confirm. The root layout is stretched to the full screen size. A touch
 * outside the dialog closes it, but the back key does not.
 */
package com.calrira.app.zhonglin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.utill.ScreenUtils;

/**
 * A message with one or two buttons, chosen by DialogType, on TipDialog's layout without its
 * agreement links. setText and setDesc must be called before the first show().
 */
public class XXYYDialog extends Dialog implements View.OnClickListener {
    /**
     * May stay null; clicks are then ignored.
     */
    private OnDialogListener mListener;
    private String mLeftTxt = null;
    private String mRightTxt = null;
    private String mDesc = null;
    private DialogType mType;
    /**
     * Kept so that onCreate can read the screen size.
     */
    private Context context;

    public XXYYDialog(Context context, DialogType type) {
        super(context, R.style.MyDialog);
        this.mType = type;
        this.context = context;
    }

    public void setOnDialogLister(OnDialogListener listener) {
        mListener = listener;
    }

    /**
     * Empty on purpose, as in TipDialog: the back key never closes the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laout_tip_dialog);
        setCanceledOnTouchOutside(true);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_dialog);
        // Sets the root layout to the screen's full height and width in pixels, read through the
        // context given to the constructor.
        layout.getLayoutParams().height = ScreenUtils.getScreenHeight(context);
        layout.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
        Button btnLeft = (Button) findViewById(R.id.dialog_left);
        Button btnRight = (Button) findViewById(R.id.dialog_right);
        Button btnConfirm = (Button) findViewById(R.id.dialog_cofirm);
        // These three views belong to the shared layout's agreement text and are hidden for this
        // dialog.
        findViewById(R.id.dialog_tv_agreement).setVisibility(View.GONE);
        findViewById(R.id.dialog_tv_he).setVisibility(View.GONE);
        findViewById(R.id.dialog_tv_policy).setVisibility(View.GONE);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // The single left text also labels the one-button confirm.
        if (mLeftTxt != null) {
            btnConfirm.setText(mLeftTxt);
            btnLeft.setText(mLeftTxt);
        }
        if (mRightTxt != null) {
            btnRight.setText(mRightTxt);
        }
        // A null description leaves the layout's own text in place; the same holds for either
        // button text that was never set.
        if (mDesc != null) {
            ((TextView) findViewById(R.id.dialog_tv_desc)).setText(mDesc);
        }
        // Only one of the two button groups is made visible here; the other keeps whatever
        // visibility the layout gives it.
        if (mType == DialogType.ONE_BUTTON) {
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.dialog_layout_two_button).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks only notify the listener; the callers dismiss the dialog themselves.
        if (mListener == null) return;
        // Any click other than the right button counts as confirm, which covers both the left
        // button and the single confirm button.
        if (v.getId() == R.id.dialog_right) {
            mListener.onCancle();
        } else {
            mListener.onConfirm();
        }
    }

    public void setText(String left, String right) {
        mLeftTxt = left;
        mRightTxt = right;
    }

    /**
     * Sets only the left text and leaves any right text already set; in a ONE_BUTTON dialog this
     * labels the confirm button.
     */
    public void setText(String left) {
        mLeftTxt = left;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    /**
     * onCancle is called only for the right button; the dialog stays open unless the listener
     * dismisses it.
     */
    public interface OnDialogListener {
        void onConfirm();

        void onCancle();
    }

    public enum DialogType {
        ONE_BUTTON, TWO_BUTTON
    }
}
