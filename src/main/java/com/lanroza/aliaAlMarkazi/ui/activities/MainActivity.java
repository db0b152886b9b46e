package com.lanroza.aliaAlMarkazi.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The store's main screen, opened by the splash.
 */
public class MainActivity extends AppCompatActivity {

    /** The logged-in customer's id, null for a guest. */
    public static String customer_id;
}
