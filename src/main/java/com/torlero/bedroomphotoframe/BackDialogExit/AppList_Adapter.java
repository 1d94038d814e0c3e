package com.torlero.bedroomphotoframe.BackDialogExit;

import android.app.Activity;

import com.torlero.bedroomphotoframe.adapter.BackActivityListAdapter;

import java.util.ArrayList;

/**
 * The more-apps grid adapter under the name the Splash screen uses. The links are opened by the
 * caller's click handler, so only the icons and names are handed on.
 */
public class AppList_Adapter extends BackActivityListAdapter {

    public AppList_Adapter(Activity c, ArrayList<String> listUrl, ArrayList<String> listIcon, ArrayList<String> listName) {
        super(c, listIcon, listName);
    }
}
