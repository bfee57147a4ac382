/*
 * Shows bottom-anchored, single-column pick lists inside a CustomDialog and reports the tapped row
 * through StorageTabChooseInterface before closing the dialog. The three entry points share the
 * same layout, divider and dialog setup and differ only in the adapter and data list they use.
 * showTabDialog serves two levels: step 1 lists the top entries of a StorageTabBean, and step 2
 * lists the sub-list of the entry chosen at step 1. The factory and series lists report fixed step
 * codes 3 and 4, so one chooseInterface can tell every list apart by its first argument. In each
 * method the click listener is attached in a runnable posted to the RecyclerView, which runs after
 * show() has returned.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.StorageFactoryTabAdapter;
import com.peldadex.kitapp.adapter.StorageSeriesTabAdapter;
import com.peldadex.kitapp.adapter.StorageTabAdapter;
import com.peldadex.kitapp.bean.StorageFactoryTabBean;
import com.peldadex.kitapp.bean.StorageSeriesTabBean;
import com.peldadex.kitapp.bean.StorageTabBean;
import com.peldadex.kitapp.view.StorageTabChooseInterface;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;

public class StorageTabDialog {
    /**
     * Step 2 builds the adapter from the sub-list of row chooseFirst and also passes chooseSecond,
     * so chooseFirst must be a valid index into bean.getData(). Any other step shows the top-level
     * list with chooseFirst passed to the adapter. A tap reports only for steps 1 and 2; for other
     * steps it just dismisses.
     */
    public static void showTabDialog(final Context context, final Activity activity, final StorageTabBean bean, final int step, final int chooseFirst, final int chooseSecond, final StorageTabChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);

        final View layout = LayoutInflater.from(context).inflate(R.layout.layout_storagetab_choose, null);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.tab_recyclerView);
        // A GridLayoutManager with a span count of 1 lays the rows out as one full-width column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL, 1, context.getResources().getColor(R.color.bg_common)));
        final StorageTabAdapter tabAdapter;
        if(step==2){
            tabAdapter = new StorageTabAdapter(bean.getData().get(chooseFirst).getF_list(), context, activity,chooseFirst, chooseSecond);
        }else{
            tabAdapter = new StorageTabAdapter(bean.getData(), context, activity, chooseFirst);
        }

        recyclerView.setAdapter(tabAdapter);

        // The dialog sits at the bottom edge with zero margin; tapping outside it cancels without
        // calling chooseInterface.
        builder.setContentView(layout)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0);
        final CustomDialog dialog = builder.create();
        dialog.show();
        // The listener is set in a runnable queued on the RecyclerView, so it is installed after
        // show() and after the UI work already queued.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                tabAdapter.setOnclick(new StorageTabAdapter.ClickInterface() {
                    @Override
                    public void onItemClick(View v, int pos) {

                        if (step == 1) {
                            // pos indexes the same list the adapter was built from. For step 1
                            // that is bean.getData(), so the id and name come from entry pos.
                            chooseInterface.onTabChoose(step, pos, bean.getData().get(pos).getF_id(), bean.getData().get(pos).getF_name());
                        } else if (step == 2) {
                            // For step 2, pos indexes the sub-list of row chooseFirst. Tapping row
                            // 2 after choosing top row 1 reports s_id and s_name of
                            // getData().get(1).getF_list().get(2).
                            chooseInterface.onTabChoose(step, pos, bean.getData().get(chooseFirst).getF_list().get(pos).getS_id(), bean.getData().get(chooseFirst).getF_list().get(pos).getS_name());
                        }
                        // The dialog is dismissed after every tap, including taps for a step that
                        // matched neither branch.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Lists bean.getData().getList() and reports step code 3 with the tapped entry's fid and
     * fname.
     */
    public static void showFactoryTabDialog(final Context context, final Activity activity, final StorageFactoryTabBean bean, final StorageTabChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);

        final View layout = LayoutInflater.from(context).inflate(R.layout.layout_storagetab_choose, null);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.tab_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL, 1, context.getResources().getColor(R.color.bg_common)));
        final StorageFactoryTabAdapter adapter = new StorageFactoryTabAdapter(bean.getData().getList(), context, activity);

        recyclerView.setAdapter(adapter);

        builder.setContentView(layout)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0);
        final CustomDialog dialog = builder.create();
        dialog.show();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setOnclick(new StorageFactoryTabAdapter.ClickInterface() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        chooseInterface.onTabChoose(3, pos, bean.getData().getList().get(pos).getFid(), bean.getData().getList().get(pos).getFname());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Lists bean.getData().getList() and reports step code 4 with the tapped entry's sid and
     * sname.
     */
    public static void showSeriesTabDialog(final Context context, final Activity activity, final StorageSeriesTabBean bean, final StorageTabChooseInterface chooseInterface) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);

        final View layout = LayoutInflater.from(context).inflate(R.layout.layout_storagetab_choose, null);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.tab_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL, 1, context.getResources().getColor(R.color.bg_common)));
        final StorageSeriesTabAdapter adapter = new StorageSeriesTabAdapter(bean.getData().getList(), context, activity);

        recyclerView.setAdapter(adapter);

        builder.setContentView(layout)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0);
        final CustomDialog dialog = builder.create();
        dialog.show();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setOnclick(new StorageSeriesTabAdapter.ClickInterface() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        chooseInterface.onTabChoose(4, pos, bean.getData().getList().get(pos).getSid(), bean.getData().getList().get(pos).getSname());
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
