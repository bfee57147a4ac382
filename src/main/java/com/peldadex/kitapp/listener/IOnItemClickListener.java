/*
 * Two callbacks keyed by an item's name string: one for a click, one for a delete click.
 */
package com.peldadex.kitapp.listener;

public interface IOnItemClickListener {
    void onItemClick(String name);

    void onItemDeleteClick(String name);
}
