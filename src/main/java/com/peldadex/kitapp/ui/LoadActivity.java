package com.peldadex.kitapp.ui;

import android.content.Intent;
import android.os.Bundle;

import com.peldadex.kitapp.base.MyBaseActivity;

/**
 * The launcher. Opens MainActivity with this intent's extras (a push's msgType, title and
 * msgValue); MainActivity then closes this screen.
 */
public class LoadActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }
}
