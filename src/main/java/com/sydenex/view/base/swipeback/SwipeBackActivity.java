package com.sydenex.view.base.swipeback;

import androidx.appcompat.app.AppCompatActivity;

/** Base of BaseActivity. The swipe-to-go-back gesture itself is not part of this build: a plain AppCompatActivity. */
public class SwipeBackActivity extends AppCompatActivity {
}
