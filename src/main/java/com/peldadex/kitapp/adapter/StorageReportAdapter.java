/*
 * Lists error-report options as rows, each with a checkbox, a title and an input field. Tapping
 * the title or the box flips the CheckReportBean's checked flag, tells the CheckItemListener and
 * rebinds every row. Only checked rows show their input field. Typed text is saved per position in
 * etTextAry, but only for the row whose field last gained focus, and is then copied into the bean
 * and reported to the TextItemListener. Each field carries its current TextWatcher as its tag, so
 * the next bind can detach it.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.CheckReportBean;
import com.liang530.log.L;

import java.util.List;

public class StorageReportAdapter extends RecyclerView.Adapter<StorageReportAdapter.ViewHolder> {
    private List<CheckReportBean> datas;
    private Context mContext;
    private CheckItemListener mCheckListener;
    private TextItemListener mTextListener;
    InputMethodManager inputMethodManager;

    public StorageReportAdapter(List<CheckReportBean> list, Context context, CheckItemListener CheckItem, TextItemListener TextItem) {
        this.datas = list;
        this.mContext = context;
        this.mCheckListener = CheckItem;
        this.mTextListener = TextItem;
    }

    @Override
    public StorageReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_storagereport, parent, false);
        return new StorageReportAdapter.ViewHolder(v);
    }

    /**
     * Text saved per adapter position; a position that was never typed in gives null, which
     * setText shows as an empty field.
     */
    SparseArray<String> etTextAry = new SparseArray<>();
    /**
     * Stays -1 until some field gains focus, so no watcher saves text before then; it is not reset
     * when focus leaves.
     */
    int etFocusPos = -1; //获取焦点的位置

    TextWatcher textWatcher;

    @Override
    public void onBindViewHolder(final StorageReportAdapter.ViewHolder holder, final int position) {
        final CheckReportBean item = datas.get(position);
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        holder.tvTitle.setText(item.getName());
        holder.btnCheck.setChecked(item.isChecked());
        // Row 0 asks for a detailed description of the error, and every other row asks for the
        // corrected value.
        if (position == 0) {
            holder.etContent.setHint("请详细描述错误信息");
        } else{
            holder.etContent.setHint("请填写应修改为的正确信息");
        }
        // The box's watcher from an earlier bind, for another row, goes first: setText below would
        // otherwise save this row's text under that row's position.
        holder.etContent.removeTextChangedListener((TextWatcher) holder.etContent.getTag());
        if (item.isChecked()) {
            //选中的条目显示输入框并恢复已保存的内容
            holder.etContent.setVisibility(View.VISIBLE);
            // Runs after the old watcher is detached and before the new one is attached, so
            // restoring the text is not saved again as typing.
            holder.etContent.setText(etTextAry.get(position));

            L.e("position+" + position + "/Content + " + etTextAry.get(position));

        } else {
            // INVISIBLE keeps the field's space, so a row's height does not change with its
            // checked state.
            holder.etContent.setVisibility(View.INVISIBLE);
        }

        //设置焦点事件
        holder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus){
                if (hasFocus){
                    etFocusPos = position;
                    Log.e("tag","etFocusPos焦点选中-"+etFocusPos);
                }
            }
        });
        //标题点击事件 切换选中状态
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                holder.btnCheck.setChecked(item.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(item, holder.btnCheck.isChecked());
                }
                notifyDataSetChanged();
            }
        });
        holder.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles the box by itself; flipping the bean and then setting the box
                // from it keeps the two in step, and the full rebind shows or hides the field.
                item.setChecked(!item.isChecked());
                holder.btnCheck.setChecked(item.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(item, holder.btnCheck.isChecked());
                }
                notifyDataSetChanged();
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: while row 2's field has focus, the setText in a rebind of row 4 leaves
                // etTextAry unchanged, and text typed in row 2 is stored under key 2.
                if (etFocusPos == position) {
                    Log.e("tag", "index=" + etFocusPos + ",save=" + s.toString());
                    etTextAry.put(etFocusPos, s.toString());
                    // The listener runs before setContent, so it still sees the bean's previous
                    // content; without a TextItemListener the bean's content is never updated.
                    if (mTextListener != null) {
                        mTextListener.itemText(item);
                        item.setContent(s.toString());
                    }
                }
            }
        };
        holder.etContent.addTextChangedListener(textWatcher);
        holder.etContent.setTag(textWatcher);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_check)
        CheckBox btnCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et_content)
        EditText etContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选择回调
     */
    public interface CheckItemListener {
        /**
         * check is read back from the checkbox after it was set from the bean, so it equals
         * item.isChecked().
         */
        void itemChecked(CheckReportBean item, boolean check);
    }

    public interface TextItemListener {
        void itemText(CheckReportBean item);
    }
}
