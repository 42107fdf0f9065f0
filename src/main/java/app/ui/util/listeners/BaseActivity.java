/*
 * Extends AppCompatActivity without adding members, giving activities a shared base type.
 */
package app.ui.util.listeners;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity{
}
