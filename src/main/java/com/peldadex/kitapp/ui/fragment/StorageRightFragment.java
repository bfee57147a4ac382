/*
 * Hosts a tab strip over a ViewPager with one StorageFragment page for each entry of the "vlist"
 * argument, each tab titled with that entry's vname. setupUI reads the arguments, attaches a
 * BottomAdapter built on the child fragment manager to the pager and the tabs, and selects tab 0.
 * The channel icon opens ChannelActivity through the host activity for a result. changeTab lets a
 * caller move to the page whose vid matches.
 */
package com.peldadex.kitapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.bean.TabBean;
import com.peldadex.kitapp.ui.ChannelActivity;
import com.flyco.tablayout.CustomSlidingTablayout;

import java.util.List;

public class StorageRightFragment extends AutoLazyFragment {

	/**
	 * The request is started on the host activity, so the result with this code arrives at the
	 * activity and not at this fragment.
	 */
	public final int REQUEST_CODE_CHANNEL = 4001;
	String vid;
	String vname;
	String bvid;


	@BindView(R.id.tab_channel)
	CustomSlidingTablayout tabChannel;
	@BindView(R.id.vp_channelpager)
	ViewPager vpChannel;
	@BindView(R.id.iv_channel)
	ImageView ivChannel;

	List<TabBean.TabSecBean> vlist;
	BottomAdapter adapter;
	StorageFragment storageFragment;
	int positionFrag;

	public static StorageRightFragment getInstance(){
		StorageRightFragment storageRightFragment = new StorageRightFragment();
		storageRightFragment.setArguments(new Bundle());
		return storageRightFragment;
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.fragment_storageright);
		setupUI();
	}

	private void setupUI(){

		Bundle bundle = getArguments();
		if (bundle == null) {
			return;
		}

		vid = bundle.getString("vid");
		vname = bundle.getString("vname");
		bvid = bundle.getString("bvid");
		// vlist must be present in the arguments, since its size is used right below and in every
		// adapter call.
		vlist = bundle.getParcelableArrayList("vlist");
		positionFrag = 0;

		adapter = new BottomAdapter(getChildFragmentManager());
		vpChannel.setAdapter(adapter);
		// An offscreen limit equal to the list size keeps every page's fragment alive once
		// created, so switching tabs does not rebuild them.
		vpChannel.setOffscreenPageLimit(vlist.size());
		tabChannel.setViewPager(vpChannel);
		tabChannel.setCurrentTab(positionFrag);

	}


	@OnClick({R.id.iv_channel})
	public void onClick(View view){
		switch (view.getId()) {
			case R.id.iv_channel:
				Intent intent = new Intent(mContext, ChannelActivity.class);
				intent.putExtra("vid", vid);
				getActivity().startActivityForResult(intent, REQUEST_CODE_CHANNEL);
				break;
		}

	}

	public void changeTab(String id) {
		// Linear search by vid. If nothing matches, the current page stays as it is, and id must
		// not be null because equals is called on it.
		for (int i = 0; i < vlist.size(); i++) {
			if (id.equals(vlist.get(i).getVid())) {
				vpChannel.setCurrentItem(i);
				return;
			}
		}
	}


	@Override
	protected void onResumeLazy() {
		super.onResumeLazy();
	}

	@Override
	protected void onPauseLazy() {
		super.onPauseLazy();
	}
	class BottomAdapter extends FragmentStatePagerAdapter {
		public BottomAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return vlist.get(position).getVname();
		}

		@Override
		public Fragment getItem(int position) {
			// Each call creates a new page and overwrites storageFragment, so that field points to
			// the most recently created page, not necessarily the visible one.
			storageFragment = StorageFragment.getInstance();
			// This Bundle replaces the empty arguments from getInstance. It carries vtype, vid and
			// position but no vname, so the page reads vname as null.
			Bundle bundle = new Bundle();
			bundle.putString("vtype", vlist.get(position).getVtype());
			bundle.putString("vid", vlist.get(position).getVid());
			bundle.putInt("position", position);
			storageFragment.setArguments(bundle);
			return storageFragment;
		}

		@Override
		public int getCount() {
			return vlist.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page
			// instead of keeping the existing ones.
			return POSITION_NONE;
		}
	}
}
