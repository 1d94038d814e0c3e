package com.torlero.bedroomphotoframe.Activities;

import android.os.Bundle;
import android.widget.GridView;

import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.adapter.BackActivityListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the pictures saved by ImageEditingActivity, newest first, each with its file name.
 */
public class MyCreation extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        ArrayList<String> listPath = new ArrayList<String>();
        ArrayList<String> listName = new ArrayList<String>();
        File[] files = ImageEditingActivity.getCreationsFolder(this).listFiles();
        if (files != null) {
            // The names hold the save time, so a reverse sort by name puts the newest first.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                listPath.add(file.getAbsolutePath());
                listName.add(file.getName());
            }
        }

        GridView gvCreation = (GridView) findViewById(R.id.gvCreation);
        gvCreation.setAdapter(new BackActivityListAdapter(this, listPath, listName));
    }
}
