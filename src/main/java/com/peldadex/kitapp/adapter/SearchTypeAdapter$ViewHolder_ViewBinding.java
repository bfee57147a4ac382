/*
 * Holds the ButterKnife Unbinder for the search-type row holder: the constructor fills the
 * holder's one TextView from the row view, and unbind later clears it.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class SearchTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTypeAdapter.ViewHolder target;

  public SearchTypeAdapter$ViewHolder_ViewBinding(SearchTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTypeAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw here rather than null the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
