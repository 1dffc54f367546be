/*
 * A full-screen modal tip dialog whose button and link layout is picked by the DialogType given to
 * the public constructor. Text passed to setText and setDesc is only stored in fields, and
 * onCreate copies it into the views through initView when the dialog is first shown, so those
 * setters must be called before show(). Clicks on the buttons and on the agreement and policy
 * links go to the single OnDialogListener registered with setOnDialogLister.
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

public class TipDialog extends Dialog implements View.OnClickListener {
    private Button mBtnLeft, mBtnRight, mBtnCofirm;
    private LinearLayout mLayoutTwoBtn;
    private OnDialogListener mListener;
    /**
     * Caption shared by the confirm button and the left button. Every setText overload fills it
     * and initView copies it to both buttons, so setText("OK", "No") labels the left and confirm
     * buttons "OK" and the right button "No".
     */
    private String mLeftTxtId = null;
    private String mRightTxtId = null;
    private DialogType mType;
    private TextView dialogTvDesc;
    /**
     * Description resolved from a string resource. When both this and strDesc are set, initView
     * shows this one and ignores strDesc.
     */
    private String tvDesc = null;
    private String strDesc = null;
    private TextView mTvAgreemrnt, mTvProy, mTvTopTip, mTvHe;
    private Context context;

    public void setOnDialogLister(OnDialogListener listener) {
        mListener = listener;
    }

    private TipDialog(Context context) {
        super(context);
    }

    /**
     * Swallows the back key so it cannot close the dialog; a touch outside still closes it,
     * because onCreate turns that on.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Applies the MyDialog theme and keeps the context, which the resource-id setters need for
     * getString.
     */
    public TipDialog(Context context, DialogType type) {
        super(context, R.style.MyDialog);
        this.mType = type;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laout_tip_dialog);
        setCanceledOnTouchOutside(true);
        initView();
        // ONE_BUTTON and TWO_BUTTON hide the agreement, policy and mTvHe text views, while the TIP
        // variants leave them as the layout declares. Each case only makes its own button group
        // visible, so the other group keeps whatever visibility the layout gives it.
        switch (mType) {
            case ONE_BUTTON:
                mTvHe.setVisibility(View.GONE);
                mTvProy.setVisibility(View.GONE);
                mTvAgreemrnt.setVisibility(View.GONE);
                mBtnCofirm.setVisibility(View.VISIBLE);
                break;
            case TWO_BUTTON:
                mTvHe.setVisibility(View.GONE);
                mTvProy.setVisibility(View.GONE);
                mTvAgreemrnt.setVisibility(View.GONE);
                mLayoutTwoBtn.setVisibility(View.VISIBLE);
                break;
            case TIPONE:
                mBtnCofirm.setVisibility(View.VISIBLE);
                break;
            case TIPTWO:
                mLayoutTwoBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_dialog);
        // Sizes the root layout to the screen height and width reported by ScreenUtils, so the
        // dialog window fills the screen rather than using the theme's default size.
        layout.getLayoutParams().height = ScreenUtils.getScreenHeight(context);
        layout.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
        mBtnLeft = (Button) findViewById(R.id.dialog_left);
        mBtnRight = (Button) findViewById(R.id.dialog_right);
        mBtnCofirm = (Button) findViewById(R.id.dialog_cofirm);
        mTvAgreemrnt = (TextView) findViewById(R.id.dialog_tv_agreement);
        mTvProy = (TextView) findViewById(R.id.dialog_tv_policy);
        mLayoutTwoBtn = (LinearLayout) findViewById(R.id.dialog_layout_two_button);
        dialogTvDesc = (TextView) findViewById(R.id.dialog_tv_desc);
        mTvTopTip = (TextView)findViewById(R.id.dialog_tv_top);
        mTvHe = (TextView)findViewById(R.id.dialog_tv_he);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mBtnCofirm.setOnClickListener(this);
        mTvAgreemrnt.setOnClickListener(this);
        mTvProy.setOnClickListener(this);
        if (mLeftTxtId != null) {
            mBtnCofirm.setText(mLeftTxtId);
        }
        if (mLeftTxtId != null) {
            mBtnLeft.setText(mLeftTxtId);
        }
        if (mRightTxtId != null) {
            mBtnRight.setText(mRightTxtId);
        }
        if (tvDesc != null) {
            dialogTvDesc.setText(tvDesc);
        } else if (strDesc != null) {
            dialogTvDesc.setText(strDesc);
        }
    }

    @Override
    public void onClick(View v) {
        // Left and confirm both report onConfirm, and right reports onCancle. No case dismisses
        // the dialog, so closing it is up to the listener, and with no listener registered a click
        // does nothing.
        switch (v.getId()) {
            case R.id.dialog_left:
                if (mListener != null) mListener.onConfirm();
                break;
            case R.id.dialog_right:
                if (mListener != null) mListener.onCancle();
                break;
            case R.id.dialog_cofirm:
                if (mListener != null) mListener.onConfirm();
                break;
            case R.id.dialog_tv_agreement:
                if (mListener != null) mListener.onAgreement();
                break;
            case R.id.dialog_tv_policy:
                if (mListener != null) mListener.onPrivacy();
                break;
        }
    }

    public void setText(String left, String right) {
        mLeftTxtId = left;
        mRightTxtId = right;
    }

    /**
     * Both ids are resolved at once through the stored context, so an unknown id throws
     * Resources.NotFoundException here rather than when the dialog is shown.
     */
    public void setText(int left, int right) {
        mLeftTxtId = context.getString(left);
        mRightTxtId = context.getString(right);
    }

    public void setText(int left) {
        this.mLeftTxtId = context.getString(left);
    }

    public void setText(String left) {
        mLeftTxtId = left;
    }

    public void setDesc(int tvDesc) {
        this.tvDesc = context.getString(tvDesc);
    }

    public void setDesc(String desc) {
        this.strDesc = desc;
    }

    public interface OnDialogListener {
        void onConfirm();

        void onCancle();

        void onAgreement();

        void onPrivacy();
    }

    public static enum DialogType {
        ONE_BUTTON, TWO_BUTTON, TIPTWO, TIPONE
    }
}
