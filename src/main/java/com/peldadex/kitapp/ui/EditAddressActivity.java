/*
 * Fills in or edits one delivery address and sends it to the server. The intent's "address" extra
 * sets the mode: its absence means a new address, and the same null check sets the title, the
 * pre-filled fields, whether an id is sent and which endpoint gets the request. save() checks the
 * three fields in order, packs them into one encoded dbd_data value and closes the screen only
 * when the server replies with success.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.AddressListBean;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.utils.BaseTextUtil;

/**
 * 收货地址 form: a new address (ADD_ADDRESS), or the one in the "address" extra edited
 * (REVISE_ADDRESS). AddressInfoActivity reloads its list when this closes.
 */
public class EditAddressActivity extends MyBaseActivity implements View.OnClickListener {
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    Button btnComplete;
    /**
     * null when adding.
     */
    AddressListBean.AddressBean address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        btnComplete = findViewById(R.id.btn_complete);
        findViewById(R.id.iv_return).setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        // getSerializableExtra returns null when the screen was opened through start(Context), and
        // that null is what puts the screen in add mode.
        address = (AddressListBean.AddressBean) getIntent().getSerializableExtra("address");
        ((TextView) findViewById(R.id.tv_titleName)).setText(address == null ? "新增地址" : "编辑地址");
        // Only edit mode pre-fills the fields. In add mode they start empty.
        if (address != null) {
            etName.setText(address.getName());
            etPhone.setText(address.getMobile());
            etAddress.setText(address.getAddress());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_complete:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // delayClick is called before validation, so a tap that fails a check still goes through
        // it.
        delayClick(btnComplete);
        // All three values are trimmed, so text made only of spaces counts as empty and is
        // rejected below.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etAddress.getText().toString().trim();
        // The checks run in order and the first failure shows its toast and stops. For example, an
        // empty name together with a bad phone shows only the name message.
        if (TextUtils.isEmpty(name)) {
            T.s(mContext, "请填写收货人");
            return;
        }
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            T.s(mContext, "请填写详细地址");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        // The id is sent only when editing, so REVISE_ADDRESS knows which stored record to change.
        if (address != null) {
            httpParamsEncode.put("id", address.getId());
        }
        httpParamsEncode.put("name", name);
        httpParamsEncode.put("mobile", phone);
        httpParamsEncode.put("address", detail);
        // The fields travel as the single encoded value under dbd_data, not as separate request
        // parameters.
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(address == null ? AppApi.ADD_ADDRESS : AppApi.REVISE_ADDRESS, new HttpJsonCallBackRasDialog<CommonBean>() {
                    // Only success is overridden, so on failure the screen stays open with the
                    // typed text kept, and the user can try again.
                    @Override
                    public void onDataSuccess(CommonBean data) {
                        T.s(mContext, "保存成功");
                        finish();
                    }
                });
    }

    /**
     * A new address.
     */
    public static void start(Context context) {
        // Opens the form empty in add mode, because no "address" extra is set.
        context.startActivity(new Intent(context, EditAddressActivity.class));
    }

    /**
     * Edits address.
     */
    public static void start(Context context, AddressListBean.AddressBean address) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        // The bean is passed as a Serializable extra and read back in onCreate under the same key.
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just once, so the light status bar is
        // applied again each time.
        StatusBarUtil.setLightMode(mActivity);
    }
}
