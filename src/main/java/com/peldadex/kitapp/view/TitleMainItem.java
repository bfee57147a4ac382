/*
 * Header bar that inflates include_common_main and binds a search container and a title text.
 * setType stores the type and title and then immediately refreshes the display. Type 0 hides the
 * search area and any other value shows it; the title is always visible and receives the given
 * text.
 */
package com.peldadex.kitapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;

public class TitleMainItem extends RelativeLayout {


    Context context;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    int type;
    String title;

    public TitleMainItem(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public TitleMainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUI();
    }

    public TitleMainItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initUI();

    }

    /**
     * Views stay null until ButterKnife.bind runs after inflation, so setType must not be called
     * before construction finishes.
     */
    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_common_main, this, true);
        ButterKnife.bind(this);


    }


    public void setType(int type, String title) {
        this.type = type;
        this.title = title;
        showUI();

    }

    private void showUI() {


        //主页面
        if (type == 0) {
            // INVISIBLE keeps the search area's space in the layout, so the title does not shift
            // between types.
            rvSearch.setVisibility(INVISIBLE);
            tvTitleName.setVisibility(VISIBLE);
        } else {
            rvSearch.setVisibility(VISIBLE);
            tvTitleName.setVisibility(VISIBLE);
        }
        tvTitleName.setText(title);


    }


}
