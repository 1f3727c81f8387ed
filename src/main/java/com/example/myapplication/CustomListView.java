/*
 * Passing only R.layout.list_row makes ArrayAdapter treat each inflated row as a TextView and set
 * it to its title's toString.
 */
package com.example.myapplication;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The song list's adapter: one row a title, shown as it is.
 */
public class CustomListView extends ArrayAdapter<String> {

    public CustomListView(Context context, ArrayList<String> songs) {
        super(context, R.layout.list_row, songs);
    }
}
