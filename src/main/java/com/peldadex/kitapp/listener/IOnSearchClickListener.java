/*
 * Single callback that hands the listener a message string when search is clicked.
 */
package com.peldadex.kitapp.listener;

public interface IOnSearchClickListener {
    void OnSearchClick(String msg);
}
